/*
 * Supplies a new TextMeshCreatorData on each call, built from the MetaFile of the font type that
 * the enclosing OpenGLSkyPathComputer's openGLLoader returns.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.fontMeshCreator.FontType;
import com.sollazo.mobileobservatorypro.fontMeshCreator.MetaFile;
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPathComputer;

import kotlin.jvm.functions.Function0;

public final class TextMeshDataProvider implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final OpenGLSkyPathComputer this$0;

    /**
     * Accepts any int as variant. invoke runs its first branch for 0 and the default branch for
     * every other value, and both branches build the result the same way.
     */
    public TextMeshDataProvider(OpenGLSkyPathComputer openGLSkyPathComputer, int i) {
        this.variant = i;
        this.this$0 = openGLSkyPathComputer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The loader's fontType must already be set when invoke
                // runs, or this dereference fails.
                FontType fontType = this.this$0.openGLLoader.getFontType();
                MetaFile metaFile = fontType.getMetaFile();
                // Builds a new object on every call; nothing is cached between calls.
                return new TextMeshCreatorData(metaFile);
            }
            default: {
                // The loader is looked up through this$0 on each call rather than captured at
                // construction.
                FontType fontType2 = this.this$0.openGLLoader.getFontType();
                MetaFile metaFile2 = fontType2.getMetaFile();
                return new TextMeshCreatorData(metaFile2);
            }
        }
    }
}
