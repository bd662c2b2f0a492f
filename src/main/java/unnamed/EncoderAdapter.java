/*
 * Adapts two encoder callbacks to ObjectEncoder. Kind 0 forwards the value and context to
 * JsonDataEncoderBuilder.b, and any other kind forwards them to ProtobufEncoder.Builder.a.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class EncoderAdapter implements ObjectEncoder {
    public final int kind;

    public EncoderAdapter(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        int i = this.kind;
        // The second argument is cast before the switch, so a value that is not a context fails
        // with ClassCastException whatever the kind.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        switch (i) {
            case 0:
                JsonDataEncoderBuilder.b(obj, objectEncoderContext);
                return;
            default:
                ProtobufEncoder.Builder.a(obj, objectEncoderContext);
                return;
        }
    }
}
