/*
 * Supplies one piece of text about an asset pack as a no-argument function. The constructor fixes
 * an integer selector, and each invoke reads the same AssetPackConfig and returns its title, its
 * description or a size label built from fileSizeMB with "~" and " MB".
 */
package unnamed;

import com.sollazo.mobileobservatorypro.data.service.AssetPackConfig;

import kotlin.jvm.functions.Function0;

public final class DownloadSizeLabel implements Function0 {
    /**
     * Chooses the branch in invoke; several values give the same result, for example 0, 4, 6, 8,
     * 12 and 16 all return the title.
     */
    public final int switchingField;
    public final AssetPackConfig config;

    public DownloadSizeLabel(AssetPackConfig assetPackConfig, int i) {
        this.switchingField = i;
        this.config = assetPackConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AssetPackConfig assetPackConfig = this.config;
        switch (this.switchingField) {
            case 0:
                return assetPackConfig.title;
            case 1:
                // The size is cast to int before formatting, so a fractional value is truncated:
                // 12.7 becomes 12, and the same happens for selector 11.
                return IntTextFormat.wrap((int) assetPackConfig.fileSizeMB, "~", " MB");
            case 2:
                return assetPackConfig.description;
            case 3:
                // Unlike selectors 1 and 11, the size goes to concat uncast, so any fractional
                // part reaches the label; selectors 7, 14 and 15 do the same.
                return TextConcat.concat("~", assetPackConfig.fileSizeMB, " MB");
            case 4:
                return assetPackConfig.title;
            case 5:
                return assetPackConfig.description;
            case 6:
                return assetPackConfig.title;
            case 7:
                return TextConcat.concat("~", assetPackConfig.fileSizeMB, " MB");
            case 8:
                return assetPackConfig.title;
            case 9:
                return assetPackConfig.description;
            case 10:
                return assetPackConfig.description;
            case 11:
                return IntTextFormat.wrap((int) assetPackConfig.fileSizeMB, "~", " MB");
            case 12:
                return assetPackConfig.title;
            case 13:
                return assetPackConfig.description;
            case 14:
                return TextConcat.concat("~", assetPackConfig.fileSizeMB, " MB");
            case 15:
                return TextConcat.concat("~", assetPackConfig.fileSizeMB, " MB");
            case 16:
                return assetPackConfig.title;
            // Any selector not listed above, including negative values or values above 16, returns
            // the description.
            default:
                return assetPackConfig.description;
        }
    }
}
