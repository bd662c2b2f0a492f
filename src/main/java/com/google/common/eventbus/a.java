/*
 * A Function over a Class whose branch is picked by n. Kind 0 walks every declared method of the
 * class and all its raw supertypes, checks that each @Subscribe method has exactly one
 * non-primitive parameter, and returns the accepted methods as an ImmutableList; any other kind
 * returns the class's raw type set.
 */
package com.google.common.eventbus;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Primitives;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.DeviceSurfaceProvider;

public final class a implements Function {
    /**
     * Chooses the branch in apply: 0 runs the subscriber-method scan, and any other value returns
     * the raw type set.
     */
    public final int n;

    public a(int kind) {
        this.n = kind;
    }

    @Override
    public final Object apply(Object obj) {
        ImmutableList result;
        int kind = this.n;
        Class cls = (Class) obj;
        switch (kind) {
            case 0:
                LoadingCache loadingCache = SubscriberRegistry.a;
                // rawTypes covers cls together with its superclasses and interfaces, so @Subscribe
                // methods declared on a parent type are found too.
                Set types = TypeToken.of(cls).new TypeSet().rawTypes();
                HashMap hashMap = new HashMap();
                Iterator it = types.iterator();
                while (it.hasNext()) {
                    for (Method method : ((Class) it.next()).getDeclaredMethods()) {
                        // Synthetic methods are skipped even when they carry the annotation.
                        if (method.isAnnotationPresent(Subscribe.class) && !method.isSynthetic()) {
                            Class<?>[] parameterTypes = method.getParameterTypes();
                            boolean singleParameter = true;
                            if (parameterTypes.length != 1) {
                                singleParameter = false;
                            }
                            // For example, a @Subscribe method taking (A, B) has length 2, so the
                            // message reads "has 2 parameters" and the whole scan ends with null,
                            // not a partial list.
                            if (!singleParameter) {
                                DeviceSurfaceProvider.rejectArgument(Strings.lenientFormat("Method %s has @Subscribe annotation but has %s parameters. Subscriber methods must have exactly 1 parameter.", method, parameterTypes.length));
                                return null;
                            }
                            // The primitive flag and the original name are read before paramType
                            // may be replaced, so the message names the declared type while the
                            // suggestion uses the class found for it in Primitives.a.
                            boolean primitive = parameterTypes[0].isPrimitive();
                            String name = parameterTypes[0].getName();
                            Class<?> paramType = parameterTypes[0];
                            Map map = Primitives.a;
                            paramType.getClass();
                            Class wrapperType = (Class) Primitives.a.get(paramType);
                            // A type with no entry in Primitives.a keeps its own class, so its
                            // simple name goes into the message unchanged.
                            if (wrapperType != null) {
                                paramType = wrapperType;
                            }
                            String simpleName = paramType.getSimpleName();
                            if (primitive) {
                                DeviceSurfaceProvider.rejectArgument(Strings.lenientFormat("@Subscribe method %s's parameter is %s. Subscriber methods cannot accept primitives. Consider changing the parameter to %s.", method, name, simpleName));
                                return null;
                            }
                            SubscriberRegistry.MethodIdentifier methodIdentifier = new SubscriberRegistry.MethodIdentifier(method);
                            // Only the first Method seen for an equal MethodIdentifier is kept;
                            // later matches from further along the type set are dropped.
                            if (!hashMap.containsKey(methodIdentifier)) {
                                hashMap.put(methodIdentifier, method);
                            }
                        }
                    }
                }
                // The list follows the HashMap's iteration order, not declaration order.
                result = ImmutableList.copyOf(hashMap.values());
                break;
            default:
                LoadingCache registryCache = SubscriberRegistry.a;
                return ImmutableSet.copyOf(TypeToken.of(cls).new TypeSet().rawTypes());
        }
        return result;
    }
}
