/*
 * Builds a Gson with custom adapters for the menu model types MenuItemType, MenuItemIconType and
 * MenuNavigationAction. All other types keep Gson's default reflection-based mapping.
 */
package com.sollazo.mobileobservatorypro.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sollazo.feature.menu.data.adapter.MenuItemIconTypeAdapter;
import com.sollazo.feature.menu.data.adapter.MenuItemTypeAdapter;
import com.sollazo.feature.menu.data.adapter.MenuNavigationActionAdapter;
import com.sollazo.feature.menu.domain.model.MenuItemIconType;
import com.sollazo.feature.menu.domain.model.MenuItemType;
import com.sollazo.feature.menu.domain.model.MenuNavigationAction;

import dagger.internal.Factory;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
    public static final class InstanceHolder {
        static {
            new NetworkModule_ProvideGsonFactory();
        }
    }

    /**
     * Each call, including each get, builds a new Gson, so instances are shared only if a caller
     * keeps one.
     */
    public static Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // registerTypeAdapter binds each adapter to the exact class given, so subclasses of these
        // types are not covered by it.
        gsonBuilder.registerTypeAdapter(MenuItemType.class, new MenuItemTypeAdapter());
        gsonBuilder.registerTypeAdapter(MenuItemIconType.class, new MenuItemIconTypeAdapter());
        gsonBuilder.registerTypeAdapter(MenuNavigationAction.class, new MenuNavigationActionAdapter());
        Gson gson = gsonBuilder.create();
        return gson;
    }

    @Override
    public final Gson get() {
        return provideGson();
    }
}
