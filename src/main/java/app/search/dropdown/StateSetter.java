/*
 * A parameterless callback that writes one fixed change into a MutableState, chosen by mode: set
 * true, set false, flip the current Boolean, clear to null, or store a Units value.
 */
package app.search.dropdown;

import androidx.compose.runtime.MutableState;

import com.ralvolia.api.weather.model.Units;

import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    /**
     * Mapping: 0, 7 and any unlisted value set TRUE; 1, 8 and 11 set FALSE; 2 to 5 toggle; 6 sets
     * null; 9 sets METRIC; 10 sets IMPERIAL.
     */
    public final int mode;
    public final MutableState state;

    /**
     * The int is the mode; the state must hold the type that mode writes or reads.
     */
    public StateSetter(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The toggle reads the current value first, so a null value throws
                // NullPointerException on unboxing and a non-Boolean throws ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 3:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 4:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 5:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
            case 6:
                // After this, any toggling mode on the same state throws until a Boolean is stored
                // again.
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                // A state written by modes 9 or 10 holds Units, so a toggling mode on it would
                // fail the Boolean cast.
                mutableState.setValue(Units.METRIC);
                return kotlin.Unit.INSTANCE;
            case 10:
                mutableState.setValue(Units.IMPERIAL);
                return kotlin.Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            // Covers 12 and above and every negative mode.
            default:
                mutableState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
