/*
 * Answers one question about a list of KTypes: kind 0 returns the argument list of the first type,
 * and any other kind returns the list's size.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class TypeArgumentsProvider implements Function0 {
    public final int kind;
    public final ArrayList types;

    public TypeArgumentsProvider(int kind, ArrayList types) {
        this.kind = kind;
        this.types = types;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a non-empty list, since get(0) throws on an empty one.
                return ((KType) this.types.get(0)).getArguments();
            default:
                return Integer.valueOf(this.types.size());
        }
    }
}
