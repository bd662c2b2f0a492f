/*
 * Holds every argument of one CelestialObjectInfoPopup call and replays that call whenever it is
 * invoked with a Composer, so the same popup call can be issued again without its original caller.
 * The constructor stores each parameter in a final field of the same name, and invoke hands those
 * fields back in the identical order. After them come the Composer and eight ints taken from the
 * last eight fields, six of which first pass through updateChangedFlags. Nothing is changed after
 * construction, so every invoke on one instance forwards the same references and numbers, and only
 * the Composer varies per call.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so it can be passed wherever a two-argument Kotlin function taking a
 * Composer and a change value is expected; the second argument is never read.
 */
public final class CelestialObjectInfoPopupComposable implements Function2 {
   /**
    * title, image and infoItems are kept as the caller's references, so if the caller later
    * mutates the same List, the next invoke forwards the mutated contents.
    */
   public final String title;
   public final Bitmap image;
   public final List infoItems;
   public final boolean isVisible;
   public final boolean showHeader;
   public final boolean showFooter;
   public final boolean isDarkTheme;
   public final boolean isExpanded;
   public final boolean isLoading;
   /**
    * The Function0, Function1 and Function2 fields are only stored and forwarded in invoke; this
    * class never calls any of them itself.
    */
   public final Function0 onDismiss;
   public final Function0 onClick;
   public final Function0 onShare;
   public final Function0 onOpenSettings;
   public final Function0 onSelect;
   public final Function0 onRefresh;
   public final Function0 onLongPress;
   public final Function0 onInfoClick;
   public final Modifier modifier;
   public final String subtitle;
   public final String description;
   public final int iconRes;
   public final boolean showCoordinates;
   public final boolean showDistance;
   public final boolean showMagnitude;
   public final boolean showTimes;
   public final Function0 onFavorite;
   public final Function0 onRemove;
   public final Function0 onEdit;
   public final Function0 onCopy;
   public final Function0 onMore;
   public final Function0 onDetails;
   public final boolean isSelected;
   public final boolean isEnabled;
   public final boolean isVisibleInList;
   public final Function1 onDateChange;
   public final Function1 onTimeChange;
   public final Function1 onLocationChange;
   public final Bitmap placeholderImage;
   public final boolean hasPlaceholder;
   public final Function0 onSearch;
   public final Function0 onFilter;
   public final Function0 onSort;
   public final Function0 onToggle;
   public final Function0 onReset;
   public final Function0 onApply;
   public final boolean isBookmarked;
   public final boolean isHighlighted;
   public final Function0 onOpenMap;
   public final boolean showHorizon;
   public final boolean showGrid;
   public final Function0 onClose;
   public final boolean isCompact;
   public final Function1 onResult;
   public final boolean showLegend;
   public final boolean showScale;
   /**
    * content is the only Function2 field and is forwarded as the last stored value before the
    * Composer.
    */
   public final Function2 content;
   /**
    * width through paddingBottom are not used as sizes here: invoke feeds each one to
    * updateChangedFlags, so they must hold change bits in the format that function expects.
    */
   public final int width;
   public final int height;
   public final int paddingStart;
   public final int paddingEnd;
   public final int paddingTop;
   public final int paddingBottom;
   /**
    * flags and extraFlags reach the popup call unconverted, as its last two arguments.
    */
   public final int flags;
   public final int extraFlags;

   /**
    * Takes its 64 parameters in the order invoke later forwards them. Many neighbouring parameters
    * share a type, as in the runs of Function0 and boolean, so swapping two of them still compiles
    * but silently wires a callback or flag to the wrong slot.
    */
   public CelestialObjectInfoPopupComposable(String title, Bitmap image, List infoItems, boolean isVisible, boolean showHeader, boolean showFooter, boolean isDarkTheme, boolean isExpanded, boolean isLoading, Function0 onDismiss, Function0 onClick, Function0 onShare, Function0 onOpenSettings, Function0 onSelect, Function0 onRefresh, Function0 onLongPress, Function0 onInfoClick, Modifier modifier, String subtitle, String description, int iconRes, boolean showCoordinates, boolean showDistance, boolean showMagnitude, boolean showTimes, Function0 onFavorite, Function0 onRemove, Function0 onEdit, Function0 onCopy, Function0 onMore, Function0 onDetails, boolean isSelected, boolean isEnabled, boolean isVisibleInList, Function1 onDateChange, Function1 onTimeChange, Function1 onLocationChange, Bitmap placeholderImage, boolean hasPlaceholder, Function0 onSearch, Function0 onFilter, Function0 onSort, Function0 onToggle, Function0 onReset, Function0 onApply, boolean isBookmarked, boolean isHighlighted, Function0 onOpenMap, boolean showHorizon, boolean showGrid, Function0 onClose, boolean isCompact, Function1 onResult, boolean showLegend, boolean showScale, Function2 content, int width, int height, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom, int flags, int extraFlags) {
      this.title = title;
      this.image = image;
      this.infoItems = infoItems;
      this.isVisible = isVisible;
      this.showHeader = showHeader;
      this.showFooter = showFooter;
      this.isDarkTheme = isDarkTheme;
      this.isExpanded = isExpanded;
      this.isLoading = isLoading;
      this.onDismiss = onDismiss;
      this.onClick = onClick;
      this.onShare = onShare;
      this.onOpenSettings = onOpenSettings;
      this.onSelect = onSelect;
      this.onRefresh = onRefresh;
      this.onLongPress = onLongPress;
      this.onInfoClick = onInfoClick;
      this.modifier = modifier;
      this.subtitle = subtitle;
      this.description = description;
      this.iconRes = iconRes;
      this.showCoordinates = showCoordinates;
      this.showDistance = showDistance;
      this.showMagnitude = showMagnitude;
      this.showTimes = showTimes;
      this.onFavorite = onFavorite;
      this.onRemove = onRemove;
      this.onEdit = onEdit;
      this.onCopy = onCopy;
      this.onMore = onMore;
      this.onDetails = onDetails;
      this.isSelected = isSelected;
      this.isEnabled = isEnabled;
      this.isVisibleInList = isVisibleInList;
      this.onDateChange = onDateChange;
      this.onTimeChange = onTimeChange;
      this.onLocationChange = onLocationChange;
      this.placeholderImage = placeholderImage;
      this.hasPlaceholder = hasPlaceholder;
      this.onSearch = onSearch;
      this.onFilter = onFilter;
      this.onSort = onSort;
      this.onToggle = onToggle;
      this.onReset = onReset;
      this.onApply = onApply;
      this.isBookmarked = isBookmarked;
      this.isHighlighted = isHighlighted;
      this.onOpenMap = onOpenMap;
      this.showHorizon = showHorizon;
      this.showGrid = showGrid;
      this.onClose = onClose;
      this.isCompact = isCompact;
      this.onResult = onResult;
      this.showLegend = showLegend;
      this.showScale = showScale;
      this.content = content;
      this.width = width;
      this.height = height;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.paddingTop = paddingTop;
      this.paddingBottom = paddingBottom;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      // ORs 1 into width before converting it, which sets the lowest bit of the first change word;
      // the other five words are converted as stored. For example, a width of 0 reaches
      // updateChangedFlags as 1, while a height of 0 stays 0.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.height);
      int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.paddingStart);
      int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.paddingEnd);
      int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.paddingTop);
      int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.paddingBottom);
      // The argument order must mirror the callee's: the 56 stored values through content, then
      // composer, then changed to changed5, then flags and extraFlags.
      CelestialObjectInfoPopupKt.CelestialObjectInfoPopup(this.title, this.image, this.infoItems, this.isVisible, this.showHeader, this.showFooter, this.isDarkTheme, this.isExpanded, this.isLoading, this.onDismiss, this.onClick, this.onShare, this.onOpenSettings, this.onSelect, this.onRefresh, this.onLongPress, this.onInfoClick, this.modifier, this.subtitle, this.description, this.iconRes, this.showCoordinates, this.showDistance, this.showMagnitude, this.showTimes, this.onFavorite, this.onRemove, this.onEdit, this.onCopy, this.onMore, this.onDetails, this.isSelected, this.isEnabled, this.isVisibleInList, this.onDateChange, this.onTimeChange, this.onLocationChange, this.placeholderImage, this.hasPlaceholder, this.onSearch, this.onFilter, this.onSort, this.onToggle, this.onReset, this.onApply, this.isBookmarked, this.isHighlighted, this.onOpenMap, this.showHorizon, this.showGrid, this.onClose, this.isCompact, this.onResult, this.showLegend, this.showScale, this.content, composer, changed, changed1, changed2, changed3, changed4, changed5, this.flags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
