/*
 * Rebuilds a BinderFlagState from a safe-parcel Parcel. It reads the object header to find where
 * the object ends, then walks the field headers, keeping field 1 as a boolean and field 2 as a
 * binder and skipping any other field.
 */
package selrolia.com.gnsshelper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderFlagStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header are the field id, so a header of 0x00040001 selects
            // field 1.
            switch (65535 & header) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderFlagState(flag, iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderFlagState[size];
    }
}
