/*
 * Binder interface whose single call delivers an android.os.Message.
 */
package selrolia.com.gnsshelper;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface MessageSink extends IInterface {
    void deliverMessage(Message message) throws RemoteException;
}
