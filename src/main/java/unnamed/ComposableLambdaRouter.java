/*
 * Lets one Function2 class stand in for many two-argument lambdas, choosing the body by the
 * lambdaId fixed at construction. Ids 0 to 24 treat the arguments as a Composer and an Integer and
 * return whatever the matching ComposableSingletons function returns. Ids 25 and above take a Long
 * plus either a String or a ListMembershipType and return Unit. Every case casts without checking,
 * so each instance must be built with the id whose argument types match what its caller will pass.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$ObjectDescriptionCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$ObjectImageCardKt;
import com.sollazo.feature.apparentdiameters.presentation.components.ComposableSingletons$ObjectGridKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$ObjectEventsCardKt;
import com.sollazo.feature.skyview.presentation.components.ComposableSingletons$ObjectInfoCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ComposableSingletons$ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembershipType;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$ObjectListMembershipCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shared lambda class; lambdaId selects which composable body runs. */
public final class ComposableLambdaRouter implements Function2 {

   /**
    * Fixed per instance; any id outside 0 to 28, including a negative one, falls to the default
    * branch.
    */
   public final int lambdaId;

   public ComposableLambdaRouter(int i) {this.lambdaId = i;}

   @Override
   public final Object invoke(Object l, Object s) {
      int i = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      switch (i) {
         case 0:
            // Ids 0 and 1 go to the description card and 19 to 22 go to the image card. A caller
            // passing anything but a Composer and an Integer gets a ClassCastException.
            return ComposableSingletons$ObjectDescriptionCardKt.renderDescriptionCardLongPreview((Composer) l, (Integer) s);
         case 1:
            return ComposableSingletons$ObjectDescriptionCardKt.renderDescriptionCardAltPreview((Composer) l, (Integer) s);
         case 2:
            // Ids 2 to 14 all target ObjectDetailScreen functions, mostly alternating text and
            // icon bodies. Renumbering one case changes which body every existing constructor call
            // with that id reaches.
            return ComposableSingletons$ObjectDetailScreenKt.centerInSkyViewTextContent((Composer) l, (Integer) s);
         case 3:
            return ComposableSingletons$ObjectDetailScreenKt.moreOptionsIconContent((Composer) l, (Integer) s);
         case 4:
            return ComposableSingletons$ObjectDetailScreenKt.favoriteListTextContent((Composer) l, (Integer) s);
         case 5:
            return ComposableSingletons$ObjectDetailScreenKt.addToListIconContent((Composer) l, (Integer) s);
         case 6:
            return ComposableSingletons$ObjectDetailScreenKt.observingListTextContent((Composer) l, (Integer) s);
         case 7:
            return ComposableSingletons$ObjectDetailScreenKt.playlistAddIconContent((Composer) l, (Integer) s);
         case 8:
            return ComposableSingletons$ObjectDetailScreenKt.logObservationTextContent((Composer) l, (Integer) s);
         case 9:
            return ComposableSingletons$ObjectDetailScreenKt.editNoteIconContent((Composer) l, (Integer) s);
         case 10:
            return ComposableSingletons$ObjectDetailScreenKt.slewToTargetTextContent((Composer) l, (Integer) s);
         case 11:
            return ComposableSingletons$ObjectDetailScreenKt.adjustIconContent((Composer) l, (Integer) s);
         case 12:
            return ComposableSingletons$ObjectDetailScreenKt.centerFocusIconContent((Composer) l, (Integer) s);
         case 13:
            return ComposableSingletons$ObjectDetailScreenKt.viewInSolarSystem3dTextContent((Composer) l, (Integer) s);
         case 14:
            return ComposableSingletons$ObjectDetailScreenKt.solarSystem3dIconContent((Composer) l, (Integer) s);
         case 15:
            // Id 15 is the only events-card body, 16 to 18 choose among three grid bodies, and 23
            // is the only info-card body.
            return ComposableSingletons$ObjectEventsCardKt.objectEventsCardContent((Composer) l, (Integer) s);
         case 16:
            return ComposableSingletons$ObjectGridKt.gridAContent((Composer) l, (Integer) s);
         case 17:
            return ComposableSingletons$ObjectGridKt.gridBContent((Composer) l, (Integer) s);
         case 18:
            return ComposableSingletons$ObjectGridKt.gridCContent((Composer) l, (Integer) s);
         case 19:
            return ComposableSingletons$ObjectImageCardKt.renderImageCardEmptyPreview((Composer) l, (Integer) s);
         case 20:
            return ComposableSingletons$ObjectImageCardKt.renderImageCardPlanetPreview((Composer) l, (Integer) s);
         case 21:
            return ComposableSingletons$ObjectImageCardKt.renderImageCardStarPreview((Composer) l, (Integer) s);
         case 22:
            return ComposableSingletons$ObjectImageCardKt.renderImageCardAsteroidPreview((Composer) l, (Integer) s);
         case 23:
            return ComposableSingletons$ObjectInfoCardKt.objectInfoCardContent((Composer) l, (Integer) s);
         case 24:
            // Id 24 is the last composable case; the ids after it use the same Function2 class but
            // expect different argument types.
            return ComposableSingletons$ObjectListMembershipCardKt.membershipCardContent((Composer) l, (Integer) s);
         case 25:
            // The Long is unboxed, so a null first argument throws NullPointerException here. With
            // a Long of 5 and any non-null String this case returns Unit.
            long l2 = ((Long) l).longValue();
            String str = (String) s;
            ComposableSingletons$ObjectListMembershipCardKt componentaObjectListMembershipCardKt = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
            // Calling getClass on the cast String throws NullPointerException when it is null, so
            // a null second argument fails instead of returning Unit.
            str.getClass();
            return unit;
         case 26:
            long l3 = ((Long) l).longValue();
            // Ids 26 and 29 (and any id that reaches the default) expect a ListMembershipType
            // second argument, while 25, 27 and 28 expect a String.
            ListMembershipType listMembershipType = (ListMembershipType) s;
            ComposableSingletons$ObjectListMembershipCardKt componentaObjectListMembershipCardKt2 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
            listMembershipType.getClass();
            return unit;
         case 27:
            long l4 = ((Long) l).longValue();
            String str2 = (String) s;
            ComposableSingletons$ObjectListMembershipCardKt componentaObjectListMembershipCardKt3 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
            str2.getClass();
            return unit;
         case 28:
            long l5 = ((Long) l).longValue();
            String str3 = (String) s;
            ComposableSingletons$ObjectListMembershipCardKt componentaObjectListMembershipCardKt4 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
            str3.getClass();
            return unit;
         default:
            // Catches 29 and every unlisted id, so an id of 40 behaves like 29 and needs a Long
            // and a ListMembershipType.
            long l6 = ((Long) l).longValue();
            ListMembershipType listMembershipType2 = (ListMembershipType) s;
            ComposableSingletons$ObjectListMembershipCardKt componentaObjectListMembershipCardKt5 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
            listMembershipType2.getClass();
            return unit;
      }
   }
}
