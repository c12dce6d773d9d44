/*
 * Holds one of several unrelated payloads, and kind decides which one: kind 0 is a byte grid
 * addressed as (column, row) and printed as a text map, kind 2 forwards p and t to a j_2 built
 * from an easing, and kind 3 keeps a Function0. The c and d methods forward to an s_2 payload.
 * Each method casts payload to the type it needs, so calling a method meant for another kind fails
 * with ClassCastException, or with NullPointerException for the null kind 1 payload.
 */
package app.bitmap;

import androidx.compose.animation.core.C;
import androidx.compose.animation.core.m_2;
import androidx.compose.animation.core.n0_2;
import androidx.compose.animation.core.v_2;
import androidx.compose.foundation.text.h0_2;
import androidx.compose.ui.text.input.s_2;
import androidx.work.impl.model.j_2;

import java.lang.reflect.Array;

import kotlin.jvm.functions.Function0;

public final class ByteGrid implements n0_2, s_2 {
    /* What payload holds depends on kind: 0 is a byte grid of height rows and width columns. */
    public final Object payload;
    public final int width;
    public final int height;
    public final int kind;

    public ByteGrid(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.payload = obj;
        this.width = i;
        this.height = i2;
    }

    /**
     * Makes kind 1 with an empty 256-slot ByteGrid array and zero size, so the byte and s_2
     * accessors cannot use this payload.
     */
    public ByteGrid() {
        this.kind = 1;
        this.payload = new ByteGrid[256];
        this.width = 0;
        this.height = 0;
    }

    public ByteGrid(int i, int i2, int i3) {
        this.kind = i3;
        switch (i3) {
            case 1:
                this.payload = null;
                this.width = i;
                // Keeps only the low three bits of i2 and maps 0 to 8, so height lands in 1..8;
                // for example 13 gives 5 and 16 gives 8.
                int i4 = i2 & 7;
                this.height = i4 == 0 ? 8 : i4;
                return;
            default:
                // Every kind except 1 gets a zero-filled array indexed [row][column], with i2 rows
                // of i bytes; a negative size throws NegativeArraySizeException.
                this.payload = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{i2, i});
                this.width = i;
                this.height = i2;
                return;
        }
    }

    public ByteGrid(int i, int i2, Function0 function0) {
        this.kind = 3;
        this.width = i;
        this.height = i2;
        this.payload = function0;
    }

    public ByteGrid(int i, int i2, v_2 easing) {
        this.kind = 2;
        this.width = i;
        this.height = i2;
        this.payload = new j_2(new C(i, i2, easing));
    }

    @Override
    public final int c(int i) {
        int result = ((s_2) this.payload).c(i);
        // Checks i against height, inclusive at both ends, yet passes width to h0_2.c, and d does
        // the reverse; the h0_2 return value is discarded, so result passes through unchanged.
        if (i >= 0 && i <= this.height) {
            h0_2.c(result, this.width, i);
        }
        return result;
    }

    @Override
    public final int d(int i) {
        int result = ((s_2) this.payload).d(i);
        if (i >= 0 && i <= this.width) {
            h0_2.b(result, this.height, i);
        }
        return result;
    }

    /**
     * i is the column and i2 the row; an index out of range throws ArrayIndexOutOfBoundsException.
     */
    public final byte getByte(int i, int i2) {
        return ((byte[][]) this.payload)[i2][i];
    }

    /**
     * Keeps only the low 8 bits of i3, so 300 is stored as 44 and 255 reads back as -1.
     */
    public final void setByte(int i, int i2, int i3) {
        ((byte[][]) this.payload)[i2][i] = (byte) i3;
    }

    public final void setBoolean(int i, int i2, boolean z) {
        ((byte[][]) this.payload)[i2][i] = (byte) (z ? 1 : 0);
    }

    @Override
    public final int k() {
        return this.height;
    }

    @Override
    public final int n() {
        return this.width;
    }

    @Override
    public final m_2 p(long time, m_2 initial, m_2 target, m_2 velocity) {
        return ((j_2) this.payload).p(time, initial, target, velocity);
    }

    @Override
    public final m_2 t(long time, m_2 initial, m_2 target, m_2 velocity) {
        return ((j_2) this.payload).t(time, initial, target, velocity);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
                int i = this.height;
                for (int i3 = 0; i3 < i; i3++) {
                    byte[] bArr = ((byte[][]) this.payload)[i3];
                    int n = n();
                    int i4 = 0;
                    while (i4 < n) {
                        byte b = bArr[i4];
                        // A cell holding 1 prints " 1", a cell holding 0 prints " 0", and any
                        // other value prints two spaces; a one-row grid holding 1 and 5 gives " 1
                        // " and then a newline.
                        if (b != 0) {
                            if (b == 1) {
                                sb.append(" 1");
                            } else {
                                sb.append("  ");
                            }
                        } else {
                            sb.append(" 0");
                        }
                        i4++;
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
