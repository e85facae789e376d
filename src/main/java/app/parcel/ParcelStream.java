/*
 * Reads and writes values in an Android Parcel grouped into field blocks, each starting with an
 * int size followed by an int field id. On the write side, m closes the open block, records where
 * the new one starts, and writes a placeholder size and the id; endBlock then writes the real size
 * back into that header. On the read side, h walks block headers forward from position until it
 * reaches the wanted id, leaving the parcel at that block's payload for the read methods. a opens
 * a child stream at the current parcel position that shares the three caches and has a deeper
 * indent.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelStream extends I3.b_2 {
    /**
     * Id of the block being written; -1 means none is open, and then endBlock does nothing.
     */
    public int blockId;
    /**
     * Maps each written field id to the parcel offset of its size header, which endBlock patches.
     */
    public final SparseIntArray blockStarts;
    public final int endPosition;
    /**
     * Id of the block header h read last; -1 before any header has been read.
     */
    public int fieldKey;
    public final String indent;
    public final Parcel parcel;
    /**
     * Offset of the next block header h will read; it starts at startPosition and grows by each
     * block's size.
     */
    public int position;
    public final int startPosition;

    public ParcelStream(Parcel parcel, int startPosition, int endPosition, String indent, s.a_2<String, Method> readMethodCache,
            s.a_2<String, Method> writeMethodCache, s.a_2<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.blockStarts = new SparseIntArray();
        this.blockId = -1;
        this.fieldKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelStream a() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.position;
        // While no block has been read, position still equals start and the child takes the
        // parent's end; otherwise the child ends at the next block header, e.g. start 0 and a
        // first block of size 40 give an end of 40.
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelStream(parcel, dataPosition, end, this.indent + "  ", this.a, this.b, this.c);
    }

    @Override
    public final boolean e() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] f() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // A negative length stands for a null array, matching the -1 that o writes for null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Walks the field blocks forward until the requested field id is reached.
    @Override
    public final boolean h(int fieldId) {
        while (true) {
            int currentPosition = this.position;
            // Past the end, only a match on the block read last counts as found.
            if (currentPosition >= this.endPosition) {
                return this.fieldKey == fieldId;
            }
            if (this.fieldKey == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so the scan stops when the current key sorts
            // after the wanted id: key 2 against id 10 returns false, since "2" sorts after "10".
            if (String.valueOf(this.fieldKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(currentPosition);
            int blockSize = this.parcel.readInt();
            this.fieldKey = this.parcel.readInt();
            // The stored size counts the 8 header bytes as well, because endBlock measures from
            // the header's start, so position lands on the next header while the parcel sits at
            // this block's payload.
            this.position += blockSize;
        }
    }

    @Override
    public final int i() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T j() {
        // Parcelable classes are resolved through this class's own loader.
        ClassLoader classLoader = ParcelStream.class.getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    @Override
    public final String k() {
        return this.parcel.readString();
    }

    @Override
    public final void m(int fieldId) {
        // Any open block is closed first, so a new block never nests inside the one before it.
        endBlock();
        this.blockId = fieldId;
        this.blockStarts.put(fieldId, this.parcel.dataPosition());
        // Placeholder size of 0, replaced by endBlock once the block's end is known.
        q(0);
        q(fieldId);
    }

    @Override
    public final void n(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void o(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void p(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void q(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public final void r(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void s(String value) {
        this.parcel.writeString(value);
    }

    // Writes the size of the open block back into its header.
    public final void endBlock() {
        int currentBlock = this.blockId;
        if (currentBlock >= 0) {
            int blockStart = this.blockStarts.get(currentBlock);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(blockStart);
            // The size spans header and payload, e.g. a header at 100 with the parcel now at 120
            // stores 20.
            parcel.writeInt(dataPosition - blockStart);
            // Returns to the end so writing continues after this block instead of overwriting it.
            parcel.setDataPosition(dataPosition);
        }
    }

    /**
     * A top-level stream covering the parcel from its current position to its data size, with an
     * empty indent and new caches.
     */
    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new s.a_2<String, Method>(),
                new s.a_2<String, Method>(), new s.a_2<String, Class>());
    }
}
