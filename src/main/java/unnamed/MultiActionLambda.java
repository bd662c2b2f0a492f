/*
 * Collects ten unrelated one-argument callbacks in one Function1 class, selected by caseIndex.
 * Each holds an owner object and an int argument captured at construction, and invoke casts both
 * plus the incoming value to the types its branch needs. Two branches publish calculation progress
 * into a view model's MutableStateFlow, but only when the captured generation still matches the
 * live one. Others feed OpenGL shader uniforms, forward lazy-layout nested prefetch, flag text
 * overflow, read one satellite row over a SQLite connection, or insert a collection into a list.
 * Most branches return Unit, except the database branch, which returns the entity or null, and the
 * list branch, which returns a Boolean.
 */
package unnamed;

import android.opengl.GLES20;
import android.os.Parcelable;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScope;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.events.presentation.CalculationProgress;
import com.sollazo.feature.events.presentation.EventsUiState;
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.CachedTonightsBest;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLDeepSkySymbols;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLMeteorShower;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOverlayVisibilityKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

// Shared lambda class; caseIndex selects which body runs.
public final class MultiActionLambda implements Function1 {

    /**
     * Branch selector: 0 to 8 pick specific bodies and every other value runs the TonightsBest
     * progress update.
     */
    public final int caseIndex;
    /**
     * Cast in invoke to the type the chosen branch expects, so owner and caseIndex must be paired
     * correctly or a ClassCastException follows.
     */
    public final Object owner;

    /**
     * Both constructors store the same three fields; they differ only in whether owner or argument
     * comes first.
     */
    public MultiActionLambda(Object owner, int argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.argument = argument;
    }

    public MultiActionLambda(int argument, Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Reused per branch as a generation number, a callback key, a prefetch index, a line limit, a
     * GL texture id, a satellite id or a list insert position.
     */
    public final int argument;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                EventsViewModel eventsViewModel = (EventsViewModel) this.owner;
                int generation = this.argument;
                CalculationProgress p = (CalculationProgress) obj;
                int eventsStability = EventsViewModel.stability;
                p.getClass();
                // A progress report is dropped when the view model's generation has moved past the
                // one captured here. For example, with captured 3 and live 4, the state is left
                // untouched.
                if (eventsViewModel.generation.get() == generation) {
                    MutableStateFlow mutableStateFlow = eventsViewModel.uiStateFlow;
                    // Standard compare-and-set retry: if another writer replaced the value between
                    // getValue and compareAndSet, the loop rereads and rebuilds from the newer
                    // state, so no concurrent update is lost.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        EventsUiState state = (EventsUiState) value;
                        // Passes the incoming progress to copy together with the current state;
                        // the trailing int arguments are constants.
                        state = EventsUiState.copy(state, null, null, null, false, p, null, false, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, null, false, null, null, null, null, -17, 31);
                        if (mutableStateFlow.compareAndSet(value, state)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Function2 callback = (Function2) this.owner;
                LazyGridPrefetchResultScope lazyGridPrefetchResultScope = (LazyGridPrefetchResultScope) obj;
                int size = lazyGridPrefetchResultScope.b();
                // Integer.MIN_VALUE acts as a sentinel for no result. If the scope reports size 0,
                // the loop never runs and the callback is skipped.
                int result = Integer.MIN_VALUE;
                for (int index = 0; index < size; index++) {
                    result = Math.max(result, ComparisonsKt.c(lazyGridPrefetchResultScope.a(index)));
                }
                // The callback receives the captured argument and the maximum found. For example,
                // per-index values 4, 9 and 2 give result 9 and invoke(argument, 9).
                if (result != Integer.MIN_VALUE) {
                    callback.invoke(Integer.valueOf(this.argument), Integer.valueOf(result));
                }
                return Unit.INSTANCE;
            // The grid and list branches are identical apart from the state type, and both read
            // the prefetch strategy from field a of the owner.
            case 2:
                LazyGridState lazyGridState = (LazyGridState) this.owner;
                int gridIndex = this.argument;
                NestedPrefetchScope gridPrefetchScope = (NestedPrefetchScope) obj;
                LazyGridPrefetchStrategy lazyGridPrefetchStrategy = lazyGridState.a;
                Snapshot.Companion gridCompanion = Snapshot.Companion;
                Snapshot gridSnapshot = Snapshot.Companion.a();
                Function1 gridObserver = gridSnapshot != null ? gridSnapshot.e() : null;
                // These Snapshot companion calls run before the strategy is called, using the
                // value from a() and, when it is non-null, its e().
                Snapshot.Companion.e(gridSnapshot, Snapshot.Companion.b(gridSnapshot), gridObserver);
                // Delegates nested prefetch for the captured index to the strategy with the scope
                // received as the argument.
                lazyGridPrefetchStrategy.onNestedPrefetch(gridPrefetchScope, gridIndex);
                return Unit.INSTANCE;
            case 3:
                LazyListState lazyListState = (LazyListState) this.owner;
                int listIndex = this.argument;
                NestedPrefetchScope listPrefetchScope = (NestedPrefetchScope) obj;
                LazyListPrefetchStrategy lazyListPrefetchStrategy = lazyListState.a;
                Snapshot.Companion listCompanion = Snapshot.Companion;
                Snapshot listSnapshot = Snapshot.Companion.a();
                Function1 listObserver = listSnapshot != null ? listSnapshot.e() : null;
                Snapshot.Companion.e(listSnapshot, Snapshot.Companion.b(listSnapshot), listObserver);
                lazyListPrefetchStrategy.onNestedPrefetch(listPrefetchScope, listIndex);
                return Unit.INSTANCE;
            // Sets the flag to true when the layout result's b.f exceeds the captured limit or e()
            // is true. Nothing in this branch ever sets it back to false.
            case 4:
                MutableState mutableState = (MutableState) this.owner;
                int lineLimit = this.argument;
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                textLayoutResult.getClass();
                if (textLayoutResult.b.f > lineLimit || textLayoutResult.e()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            // Pushes the deep-sky symbol uniforms from the current drawer settings into the
            // owner's shader before drawing. The captured argument is a texture id, where 0 means
            // none.
            case 5:
                OpenGLDeepSkySymbols openGLDeepSkySymbols = (OpenGLDeepSkySymbols) this.owner;
                int skyBrightnessTexture = this.argument;
                ShaderHelper shaderHelper = (ShaderHelper) obj;
                int symbolsStability = OpenGLDeepSkySymbols.stability;
                shaderHelper.getClass();
                ShaderHelper clipShader = openGLDeepSkySymbols.shader;
                clipShader.getClass();
                SkyViewOpenGLDrawer clipDrawer = shaderHelper.getSkyViewDrawer();
                clipDrawer.getClass();
                // Booleans are sent to the shader as floats, 1.0 for true and 0.0 for false.
                clipShader.putFloat("u_clipAtHorizon", clipDrawer.clipAtHorizon ? 1.0f : 0.0f);
                ShaderHelper asterismShader = openGLDeepSkySymbols.shader;
                asterismShader.getClass();
                SkyViewOpenGLDrawer asterismDrawer = shaderHelper.getSkyViewDrawer();
                asterismDrawer.getClass();
                asterismShader.putFloat("u_showAsterisms", asterismDrawer.showAsterisms ? 1.0f : 0.0f);
                SkyViewOpenGLDrawer fadeValueDrawer = shaderHelper.getSkyViewDrawer();
                fadeValueDrawer.getClass();
                double fadeValue = fadeValueDrawer.labelFadeValue;
                SkyViewOpenGLDrawer fadeFlagDrawer = shaderHelper.getSkyViewDrawer();
                fadeFlagDrawer.getClass();
                boolean fadeEnabled = fadeFlagDrawer.labelFadeEnabled;
                SkyViewOpenGLDrawer horizonDrawer = shaderHelper.getSkyViewDrawer();
                horizonDrawer.getClass();
                // The fade comes from computeFade using the drawer's fade flag, fade value and
                // horizon clipping.
                float fade = (float) SkyViewOverlayVisibilityKt.computeFade(fadeEnabled, fadeValue, horizonDrawer.clipAtHorizon);
                ShaderHelper alphaShader = openGLDeepSkySymbols.shader;
                alphaShader.getClass();
                SkyViewOpenGLDrawer alphaDrawer = shaderHelper.getSkyViewDrawer();
                alphaDrawer.getClass();
                // The label alpha is scaled by the fade; for example, alpha 0.8 with fade 0.5
                // gives 0.4.
                alphaShader.putFloat("u_deepSkyLabelAlphaMultiplier", alphaDrawer.deepSkyLabelAlpha * fade);
                ShaderHelper magnitudeShader = openGLDeepSkySymbols.shader;
                magnitudeShader.getClass();
                SkyViewOpenGLDrawer magnitudeDrawer = shaderHelper.getSkyViewDrawer();
                magnitudeDrawer.getClass();
                Float magnitudeLimit = magnitudeDrawer.deepSkyLabelMagnitudeLimit;
                // A missing magnitude limit is sent as 99.0 so the shader always receives a
                // number.
                magnitudeShader.putFloat("u_deepSkyLabelMagnitudeLimit", magnitudeLimit != null ? magnitudeLimit.floatValue() : 99.0f);
                boolean useSkyBrightness;
                // Sky brightness is used only when a texture id was captured, the drawer is
                // present and horizon clipping is off; any other combination sends 0.0.
                if (skyBrightnessTexture != 0) {
                    SkyViewOpenGLDrawer brightnessDrawer = shaderHelper.getSkyViewDrawer();
                    useSkyBrightness = brightnessDrawer != null && !brightnessDrawer.clipAtHorizon;
                } else {
                    useSkyBrightness = false;
                }
                ShaderHelper brightnessShader = openGLDeepSkySymbols.shader;
                brightnessShader.getClass();
                brightnessShader.putFloat("u_useSkyBrightness", useSkyBrightness ? 1.0f : 0.0f);
                // The sampler uniform is set to 2 and the captured texture is bound only when
                // brightness is in use, so no texture is bound when the uniform is 0.0.
                if (useSkyBrightness) {
                    ShaderHelper textureShader = openGLDeepSkySymbols.shader;
                    textureShader.getClass();
                    textureShader.putInt("u_skyBrightnessTexture", 2);
                    GLES20.glActiveTexture(33986);
                    GLES20.glBindTexture(3553, skyBrightnessTexture);
                }
                return Unit.INSTANCE;
            // A reduced form of the deep-sky branch: only horizon clipping is sent, and the
            // brightness texture is bound whenever its id is non-zero, without a use flag.
            case 6:
                OpenGLMeteorShower openGLMeteorShower = (OpenGLMeteorShower) this.owner;
                int meteorTexture = this.argument;
                ShaderHelper meteorHelper = (ShaderHelper) obj;
                int showerStability = OpenGLMeteorShower.stability;
                meteorHelper.getClass();
                ShaderHelper meteorShader = openGLMeteorShower.shader;
                meteorShader.getClass();
                SkyViewOpenGLDrawer meteorDrawer = meteorHelper.getSkyViewDrawer();
                meteorDrawer.getClass();
                meteorShader.putFloat("u_clipAtHorizon", meteorDrawer.clipAtHorizon ? 1.0f : 0.0f);
                if (meteorTexture != 0) {
                    meteorShader.getClass();
                    meteorShader.putInt("u_skyBrightnessTexture", 2);
                    GLES20.glActiveTexture(33986);
                    GLES20.glBindTexture(3553, meteorTexture);
                }
                return Unit.INSTANCE;
            // Runs one parameterised lookup on the supplied connection and maps at most one row to
            // a SatelliteEntity.
            case 7:
                SatelliteDao_Impl satelliteDao_Impl = (SatelliteDao_Impl) this.owner;
                // The int argument is widened to long for bindLong, whose first parameter index is
                // 1.
                long noradIdValue = this.argument;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                SatelliteDao_Impl.Companion daoCompanion = SatelliteDao_Impl.Companion;
                _connection.getClass();
                SQLiteStatement statement = _connection.prepare("SELECT * FROM satellites WHERE noradId = ?");
                SatelliteEntity entity;
                try {
                    statement.bindLong(1, noradIdValue);
                    // The values returned here for each column name are kept and passed to the
                    // getters below.
                    int noradIdColumn = SQLiteStatementUtil.d(statement, "noradId");
                    int nameColumn = SQLiteStatementUtil.d(statement, "name");
                    int line1Column = SQLiteStatementUtil.d(statement, "line1");
                    int line2Column = SQLiteStatementUtil.d(statement, "line2");
                    int satelliteTypeColumn = SQLiteStatementUtil.d(statement, "satelliteType");
                    int epochYearColumn = SQLiteStatementUtil.d(statement, "epochYear");
                    int epochDayColumn = SQLiteStatementUtil.d(statement, "epochDay");
                    int lastUpdatedColumn = SQLiteStatementUtil.d(statement, "lastUpdated");
                    int magnitudeColumn = SQLiteStatementUtil.d(statement, "standard_magnitude");
                    // step returning false means no matching row, and the method returns null
                    // rather than throwing.
                    if (statement.step()) {
                        // noradId and epochYear are read as long and narrowed to int, and the
                        // magnitude double is narrowed to float, to fit the entity's fields.
                        int noradId = (int) statement.getLong(noradIdColumn);
                        String name = statement.i2(nameColumn);
                        String line1 = statement.i2(line1Column);
                        String line2 = statement.i2(line2Column);
                        String satelliteTypeName = statement.i2(satelliteTypeColumn);
                        // The stored type text is turned into a SatelliteType by the owner's
                        // converter.
                        SatelliteType satelliteType = satelliteDao_Impl.satelliteTypeConverter.toSatelliteType(satelliteTypeName);
                        int epochYear = (int) statement.getLong(epochYearColumn);
                        entity = new SatelliteEntity(noradId, name, line1, line2, satelliteType, epochYear, statement.getDouble(epochDayColumn), statement.getLong(lastUpdatedColumn), (float) statement.getDouble(magnitudeColumn));
                    } else {
                        entity = null;
                    }
                    // The statement is closed on both the found and the not-found paths before
                    // returning.
                    statement.close();
                    return entity;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            // Inserts the captured collection into the incoming list at the captured position and
            // returns addAll's Boolean. Under the List contract, a position outside 0 to size
            // throws IndexOutOfBoundsException.
            case 8:
                Collection collection = (Collection) this.owner;
                int insertIndex = this.argument;
                List table = (List) obj;
                Parcelable.Creator<SnapshotStateList<Object>> creator = SnapshotStateList.CREATOR;
                return Boolean.valueOf(table.addAll(insertIndex, collection));
            // Mirrors case 0 for the TonightsBest view model: the same generation guard and the
            // same compare-and-set retry, returning from inside the loop once the write succeeds.
            default:
                TonightsBestViewModel tonightsBestViewModel = (TonightsBestViewModel) this.owner;
                int bestGeneration = this.argument;
                CalculationProgress progress = (CalculationProgress) obj;
                CachedTonightsBest cachedTonightsBest = TonightsBestViewModel.cachedTonightsBest;
                progress.getClass();
                if (tonightsBestViewModel.generation.get() == bestGeneration) {
                    MutableStateFlow bestStateFlow = tonightsBestViewModel.mutableUiState;
                    while (true) {
                        Object currentValue = bestStateFlow.getValue();
                        TonightsBestUiState bestState = (TonightsBestUiState) currentValue;
                        bestState = TonightsBestUiState.copy(bestState, null, null, null, null, false, progress, null, false, null, null, null, false, false, null, null, false, null, null, null, null, false, null, null, false, null, false, null, false, 268435423);
                        if (bestStateFlow.compareAndSet(currentValue, bestState)) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached only when the generation no longer matches, so the progress is
                // discarded.
                return Unit.INSTANCE;
        }
    }
}
