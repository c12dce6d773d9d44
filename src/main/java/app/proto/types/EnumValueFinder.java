/*
 * Maps an enum number to its constant in CalendarPeriod (kind 0) or DayOfWeek (any other kind),
 * returning null for an undefined number, as protobuf lite lookups expect.
 */
package app.proto.types;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;
import com.google.type.DayOfWeek;

public final class EnumValueFinder implements Internal.EnumLiteMap {

    public final int kind;

    public EnumValueFinder(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        switch (kind) {
            case 0: {
                return CalendarPeriod.forNumber(i);
            }
            default: {
                return DayOfWeek.forNumber(i);
            }
        }
    }
}
