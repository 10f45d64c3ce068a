package selrolia.com.gnsshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderFlagStateCreatorTest {
    private final BinderFlagStateCreator creator = new BinderFlagStateCreator();

    /** Writes a header whose size follows in the next int; returns where that size stands. */
    private static int header(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition() - 4;
    }

    /** Sets the size at sizeAt to what was written after it. */
    private static void close(Parcel parcel, int sizeAt) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(end);
    }

    /** An object of the flag true, the binder and, past them, a field of an unknown id. */
    private static Parcel written(IBinder binder, int objectSizeChange) {
        Parcel parcel = Parcel.obtain();
        int object = header(parcel, 20293);
        parcel.writeInt((4 << 16) | 1);
        parcel.writeInt(1);
        int binderField = header(parcel, 2);
        parcel.writeStrongBinder(binder);
        close(parcel, binderField);
        parcel.writeInt((8 << 16) | 9);
        parcel.writeLong(42);
        close(parcel, object);
        parcel.setDataPosition(object);
        int size = parcel.readInt();
        parcel.setDataPosition(object);
        parcel.writeInt(size + objectSizeChange);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsTheFlagAndTheBinderAndSkipsUnknownFields() {
        IBinder binder = new Binder();
        BinderFlagState state = (BinderFlagState) creator.createFromParcel(written(binder, 0));
        assertTrue(state.getFlag());
        assertSame(binder, state.getBinder());
        assertEquals(3, creator.newArray(3).length);
    }

    @Test
    public void anObjectCutShortFails() {
        // Its size runs past the parcel's end.
        assertThrows(IllegalArgumentException.class,
                () -> creator.createFromParcel(written(new Binder(), 4)));
        // Its last field runs past its end.
        assertThrows(IllegalArgumentException.class,
                () -> creator.createFromParcel(written(new Binder(), -4)));
    }
}
