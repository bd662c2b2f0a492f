/*
 * Picks a JsonDataEncoderBuilder helper for one value type by kind, and forwards the value and its
 * ValueEncoderContext to it.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object context) throws IOException {
        // Kind 0 expects a String and every other kind a Boolean; a value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                String str = (String) value;
                JsonDataEncoderBuilder.c(str, (ValueEncoderContext) context);
                break;
            default:
                JsonDataEncoderBuilder.a((Boolean) value, (ValueEncoderContext) context);
                break;
        }
    }
}
