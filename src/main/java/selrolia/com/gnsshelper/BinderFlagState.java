package selrolia.com.gnsshelper;

import android.os.IBinder;

/**
 * A flag and a binder, as BinderFlagStateCreator reads them from a parcel.
 */
public class BinderFlagState {
    private boolean flag;
    private IBinder binder;

    /**
     * Keeps both values as given, with no check; the getters return them unchanged.
     */
    public BinderFlagState(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    public boolean getFlag() {
        return flag;
    }

    public IBinder getBinder() {
        return binder;
    }
}
