package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the play services' reader of objects written to a Parcel field by field, under the
 * name the app's code calls it by. A header int carries the field id in its low 16 bits and the
 * field's size in its high 16 bits, or 0xFFFF there and the size in the int that follows.
 */
public final class um {

    private static int size(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /** Reads the object's header and returns the offset where the object ends. */
    public static int m(Parcel parcel) {
        int size = size(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Object of " + size + " bytes at " + start
                    + " runs past the parcel's " + parcel.dataSize() + " bytes");
        }
        return end;
    }

    /** Reads a boolean field. */
    public static boolean l(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    /** Reads a binder field; a field of size 0 holds none. */
    public static IBinder v(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    /** Skips a field. */
    public static void i(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Fails unless the read stopped exactly at the object's end. */
    public static void h(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Read stopped at " + parcel.dataPosition()
                    + ", not at the object's end " + end);
        }
    }
}
