/*
 * Checks BinderFlagStateCreator against parcels built by SafeParcelWriter. A well-formed object
 * gives back the flag and the very same binder. An object whose recorded size is patched four
 * bytes up or down is rejected with a ParseException.
 */
package selrolia.com.gnsshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderFlagStateCreatorTest {
    private final BinderFlagStateCreator creator = new BinderFlagStateCreator();

    /** An object of the flag true, the binder and, past them, a field of an unknown id. */
    private static Parcel written(IBinder binder, int objectSizeChange) {
        Parcel parcel = Parcel.obtain();
        int object = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, true);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.writeLong(parcel, 9, 42);
        SafeParcelWriter.finishObjectHeader(parcel, object);
        // finishObjectHeader leaves the object's size in the int just before the returned
        // position, so the helper reads it there and writes it back changed by objectSizeChange; a
        // change of 0 keeps the object as written.
        parcel.setDataPosition(object - 4);
        int size = parcel.readInt();
        parcel.setDataPosition(object - 4);
        parcel.writeInt(size + objectSizeChange);
        // The parcel is rewound to the start so createFromParcel reads the header first.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsTheFlagAndTheBinderAndSkipsUnknownFields() {
        IBinder binder = new Binder();
        BinderFlagState state = (BinderFlagState) creator.createFromParcel(written(binder, 0));
        assertTrue(state.getFlag());
        assertSame(binder, state.getBinder());
        // newArray is checked only for its length.
        assertEquals(3, creator.newArray(3).length);
    }

    @Test
    public void anObjectCutShortFails() {
        // Its size runs past the parcel's end.
        assertThrows(ParseException.class,
                () -> creator.createFromParcel(written(new Binder(), 4)));
        // Its last field runs past its end.
        assertThrows(ParseException.class,
                () -> creator.createFromParcel(written(new Binder(), -4)));
    }
}
