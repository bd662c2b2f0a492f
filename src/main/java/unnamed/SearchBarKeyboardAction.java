/*
 * Passes the search field's current text to the captured onSearch callback when the keyboard
 * action fires, and both kinds do exactly the same thing.
 */
package unnamed;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchBarKeyboardAction implements KeyboardActionHandler {
    public final int kind;

    public final Function1 onSearch;

    public final TextFieldState textFieldState;

    public SearchBarKeyboardAction(Function1 onSearch, TextFieldState textFieldState, int kind) {
        this.kind = kind;
        this.onSearch = onSearch;
        this.textFieldState = textFieldState;
    }

    /**
     * performDefaultAction is never invoked, so only onSearch runs; the text is turned into a
     * String at the moment of the action, so later edits do not affect the value passed.
     */
    @Override
    public final void onKeyboardAction(Function0 performDefaultAction) {
        int kind = this.kind;
        TextFieldState textFieldState = this.textFieldState;
        Function1 function1 = this.onSearch;
        switch (kind) {
            case 0: {
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                function1.invoke(textFieldState.getText().toString());
                break;
            }
            default: {
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                function1.invoke(textFieldState.getText().toString());
                break;
            }
        }
    }
}
