/*
 * Adds slot-and-value shorthands over FlatBufferBuilder, each passing 0 or false as the field
 * default, so a default value is not written; toByteArray hands back the finished buffer's bytes.
 */
package amap.location.data;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers' builder with the forms LocationCacheEncoder writes: scalar fields default to 0, so
 * a 0 is left out of its table, as is a 0 offset.
 */
public final class TableBuilder extends FlatBufferBuilder {
    public void addLong(int slot, long value) {
        addLong(slot, value, 0L);
    }

    public void addInt(int slot, int value) {
        addInt(slot, value, 0);
    }

    public void addShort(int slot, short value) {
        addShort(slot, value, 0);
    }

    public void addByte(int slot, byte value) {
        addByte(slot, value, 0);
    }

    public void addOffsetField(int slot, int offset) {
        addOffset(slot, offset, 0);
    }

    /**
     * Field 0, the one slot the wifi table leaves free.
     */
    public void addFlag(boolean flag) {
        addBoolean(0, flag, false);
    }

    public byte[] toByteArray() {
        // Returns a fresh array of the used part of the buffer, so it should be called after
        // finish so that the root offset is included.
        return sizedByteArray();
    }
}
