/*
 * Replays a MOSkyQualityGuidanceCard call for Compose. invoke passes the stored score,
 * surroundings analysis and modifier, then the two stored ints changedFlags and changedFlags2 as
 * ordinary arguments, then the composer, a re-encoded changedFlags3 and defaultFlags as stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis;
import com.sollazo.designsystem.component.MOSkyQualityGuidanceCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MOSkyQualityGuidanceCardContent implements Function2 {
  public final int score;
  public final SkyQualitySurroundingsAnalysis analysis;
  public final Modifier modifier;
  /**
   * changedFlags and changedFlags2 are forwarded as plain arguments ahead of the composer and are
   * not re-encoded; only changedFlags3 acts as the changed mask.
   */
  public final int changedFlags;
  public final int changedFlags2;
  public final int changedFlags3;
  public final int defaultFlags;

  public MOSkyQualityGuidanceCardContent(int score, SkyQualitySurroundingsAnalysis analysis, Modifier modifier, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags) {
    this.score = score;
    this.analysis = analysis;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.changedFlags3 = changedFlags3;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is forced on, so a stored changedFlags3 of 0 reaches updateChangedFlags as 1.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3 | 1);
    MOSkyQualityGuidanceCardKt.MOSkyQualityGuidanceCard(this.score, this.analysis, this.modifier, this.changedFlags, this.changedFlags2, composer, updatedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
