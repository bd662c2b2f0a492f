/*
 * Configures the NavOptionsBuilder it is given as its argument, using a route read from the held
 * NavHostController, with "dashboard" as the fallback when no route is found. invoke hands the
 * builder and that route to StringBuilderUtils.popUpToBuilder, then sets fields on the returned
 * PopUpToBuilder and on the NavOptionsBuilder itself, and returns Unit. All nineteen switch
 * branches, default included, run the same steps, so caseIndex changes nothing observable. The
 * controller passed at construction is the only shared state, and it is only read.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavPopUpToFunction1 implements Function1 {
    /**
     * Chooses a branch, but every branch runs identical code, so any value gives the same result.
     */
    public final int caseIndex;
    /**
     * Read afresh on each invoke, so the route used reflects the controller at call time, not at
     * construction.
     */
    public final NavHostController navController;

    public NavPopUpToFunction1(NavHostController navHostController, int i) {
        caseIndex = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // Reset to "dashboard" on every call, so a route found in one invocation never carries
        // into the next.
        String str = "dashboard";
        Unit unit = Unit.INSTANCE;
        NavController controller = this.navController;
        // The cast happens before the switch, so an argument of another type throws
        // ClassCastException whatever caseIndex is.
        NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
        switch (i) {
            case 0:
                // Three nested null checks guard the route: the NavBackStackEntry, the
                // NavDestination held in its o field, and the route itself; a null at any level
                // keeps "dashboard".
                NavBackStackEntry g = controller.b.g();
                if (g != null) {
                    NavDestination navDestination = g.o;
                    if (navDestination != null) {
                        String route = navDestination.getRoute();
                        if (route != null) {
                            str = route;
                        }
                    }
                }
                // Example: a route "catalog" gives popUpToBuilder(builder, "catalog", -1); with no
                // back stack entry it gives popUpToBuilder(builder, "dashboard", -1).
                PopUpToBuilder popUpToBuilder = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                // Both builders are written only after popUpToBuilder returns; if that call
                // throws, invoke exits before f, g and b are set here.
                popUpToBuilder.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                // Unit.INSTANCE is the only result of every branch, so callers see the effect
                // solely through the builder they passed in.
                return unit;
            // Same steps as case 0; controller.b.g() is called again rather than cached, so the
            // route matches the controller's state at this call.
            case 1:
                NavBackStackEntry g2 = controller.b.g();
                if (g2 != null) {
                    NavDestination navDestination2 = g2.o;
                    if (navDestination2 != null) {
                        String route2 = navDestination2.getRoute();
                        if (route2 != null) {
                            str = route2;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder2 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder2.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder2.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; a destination whose route is null still leaves "dashboard",
            // giving popUpToBuilder(builder, "dashboard", -1).
            case 2:
                NavBackStackEntry g3 = controller.b.g();
                if (g3 != null) {
                    NavDestination navDestination3 = g3.o;
                    if (navDestination3 != null) {
                        String route3 = navDestination3.getRoute();
                        if (route3 != null) {
                            str = route3;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder3 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder3.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder3.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; the route string is passed on unchanged, with no trimming or
            // validation before it reaches popUpToBuilder.
            case 3:
                NavBackStackEntry g4 = controller.b.g();
                if (g4 != null) {
                    NavDestination navDestination4 = g4.o;
                    if (navDestination4 != null) {
                        String route4 = navDestination4.getRoute();
                        if (route4 != null) {
                            str = route4;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder4 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder4.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder4.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; of the four writes after the call, only navOptionsBuilder.g
            // takes a value that can vary, copied from the returned builder's b field.
            case 4:
                NavBackStackEntry g5 = controller.b.g();
                if (g5 != null) {
                    NavDestination navDestination5 = g5.o;
                    if (navDestination5 != null) {
                        String route5 = navDestination5.getRoute();
                        if (route5 != null) {
                            str = route5;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder5 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder5.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder5.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; two calls in a row can pass different routes if the
            // controller's back stack changed between them.
            case 5:
                NavBackStackEntry g6 = controller.b.g();
                if (g6 != null) {
                    NavDestination navDestination6 = g6.o;
                    if (navDestination6 != null) {
                        String route6 = navDestination6.getRoute();
                        if (route6 != null) {
                            str = route6;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder6 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder6.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder6.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; a missing back stack entry skips the other two checks, so
            // neither the destination nor its route is read.
            case 6:
                NavBackStackEntry g7 = controller.b.g();
                if (g7 != null) {
                    NavDestination navDestination7 = g7.o;
                    if (navDestination7 != null) {
                        String route7 = navDestination7.getRoute();
                        if (route7 != null) {
                            str = route7;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder7 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder7.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder7.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; with entry, destination and route "settings" all present, the
            // builder receives "settings" and then the same four writes.
            case 7:
                NavBackStackEntry g8 = controller.b.g();
                if (g8 != null) {
                    NavDestination navDestination8 = g8.o;
                    if (navDestination8 != null) {
                        String route8 = navDestination8.getRoute();
                        if (route8 != null) {
                            str = route8;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder8 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder8.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder8.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; the NavOptionsBuilder was cast once before the switch, and
            // this branch reuses that reference.
            case 8:
                NavBackStackEntry g9 = controller.b.g();
                if (g9 != null) {
                    NavDestination navDestination9 = g9.o;
                    if (navDestination9 != null) {
                        String route9 = navDestination9.getRoute();
                        if (route9 != null) {
                            str = route9;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder9 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder9.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder9.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; nothing depends on caseIndex after the switch, so this branch
            // leaves the builder in the same state as any other.
            case 9:
                NavBackStackEntry g10 = controller.b.g();
                if (g10 != null) {
                    NavDestination navDestination10 = g10.o;
                    if (navDestination10 != null) {
                        String route10 = navDestination10.getRoute();
                        if (route10 != null) {
                            str = route10;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder10 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder10.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder10.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0, with the same "dashboard" fallback and the same -1 argument to
            // popUpToBuilder.
            case 10:
                NavBackStackEntry g11 = controller.b.g();
                if (g11 != null) {
                    NavDestination navDestination11 = g11.o;
                    if (navDestination11 != null) {
                        String route11 = navDestination11.getRoute();
                        if (route11 != null) {
                            str = route11;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder11 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder11.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder11.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; popUpToBuilder12.a is written before any of
            // navOptionsBuilder's fields.
            case 11:
                NavBackStackEntry g12 = controller.b.g();
                if (g12 != null) {
                    NavDestination navDestination12 = g12.o;
                    if (navDestination12 != null) {
                        String route12 = navDestination12.getRoute();
                        if (route12 != null) {
                            str = route12;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder12 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder12.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder12.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; an exception from popUpToBuilder propagates out of invoke
            // unchanged.
            case 12:
                NavBackStackEntry g13 = controller.b.g();
                if (g13 != null) {
                    NavDestination navDestination13 = g13.o;
                    if (navDestination13 != null) {
                        String route13 = navDestination13.getRoute();
                        if (route13 != null) {
                            str = route13;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder13 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder13.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder13.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; the controller is only read here, never navigated or modified.
            case 13:
                NavBackStackEntry g14 = controller.b.g();
                if (g14 != null) {
                    NavDestination navDestination14 = g14.o;
                    if (navDestination14 != null) {
                        String route14 = navDestination14.getRoute();
                        if (route14 != null) {
                            str = route14;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder14 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder14.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder14.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; with no back stack entry at all, str stays "dashboard".
            case 14:
                NavBackStackEntry g15 = controller.b.g();
                if (g15 != null) {
                    NavDestination navDestination15 = g15.o;
                    if (navDestination15 != null) {
                        String route15 = navDestination15.getRoute();
                        if (route15 != null) {
                            str = route15;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder15 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder15.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder15.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; a route that is itself "dashboard" produces exactly the same
            // call as the fallback, so the two situations cannot be told apart afterwards.
            case 15:
                NavBackStackEntry g16 = controller.b.g();
                if (g16 != null) {
                    NavDestination navDestination16 = g16.o;
                    if (navDestination16 != null) {
                        String route16 = navDestination16.getRoute();
                        if (route16 != null) {
                            str = route16;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder16 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder16.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder16.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; navOptionsBuilder.f and navOptionsBuilder.b are set to true
            // regardless of which route was found.
            case 16:
                NavBackStackEntry g17 = controller.b.g();
                if (g17 != null) {
                    NavDestination navDestination17 = g17.o;
                    if (navDestination17 != null) {
                        String route17 = navDestination17.getRoute();
                        if (route17 != null) {
                            str = route17;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder17 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder17.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder17.b;
                navOptionsBuilder.b = true;
                return unit;
            // Same steps as case 0; this is the last numbered case.
            case 17:
                NavBackStackEntry g18 = controller.b.g();
                if (g18 != null) {
                    NavDestination navDestination18 = g18.o;
                    if (navDestination18 != null) {
                        String route18 = navDestination18.getRoute();
                        if (route18 != null) {
                            str = route18;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder18 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder18.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder18.b;
                navOptionsBuilder.b = true;
                return unit;
            // Reached for any caseIndex outside 0 to 17, including negative values, and runs the
            // same steps as every numbered case, so no index is rejected.
            default:
                NavBackStackEntry g19 = controller.b.g();
                if (g19 != null) {
                    NavDestination navDestination19 = g19.o;
                    if (navDestination19 != null) {
                        String route19 = navDestination19.getRoute();
                        if (route19 != null) {
                            str = route19;
                        }
                    }
                }
                PopUpToBuilder popUpToBuilder19 = StringBuilderUtils.popUpToBuilder(navOptionsBuilder, str, -1);
                popUpToBuilder19.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder19.b;
                navOptionsBuilder.b = true;
                return unit;
        }
    }
}
