/*
 * Reports whether an int is a defined number of CalendarPeriod (kind 0) or DayOfWeek (any other
 * kind), which protobuf lite parsing uses to check enum field values.
 */
package app.proto.types;

import com.google.protobuf.Internal;
import com.google.type.CalendarPeriod;
import com.google.type.DayOfWeek;

public final class EnumRangeChecker implements Internal.EnumVerifier {

    public final int kind;

    public EnumRangeChecker(final int kind) {
        this.kind = kind;
    }

    /**
     * Shared instances, one per enum, so callers need not build their own; any kind other than 0
     * falls through to the DayOfWeek check.
     */
    public static final EnumRangeChecker PERIOD_RANGE = new EnumRangeChecker(0);

    public static final EnumRangeChecker DAY_OF_WEEK_RANGE = new EnumRangeChecker(1);

    @Override
    public final boolean isInRange(int i) {
        switch (kind) {
            case 0: {
                return CalendarPeriod.forNumber(i) != null;
            }
            default: {
                return DayOfWeek.forNumber(i) != null;
            }
        }
    }
}
