/*
 * Paints an animated backdrop into the DrawScope it receives: a four-stop gradient and two glows
 * whose colours and centres follow primaryPhase and secondaryPhase, then 25 stars. The star list
 * lives in the particles state and is seeded once, on the first call with positive width and
 * height, which particlesInitialized records. Each later call moves every star one step, wraps it
 * at the edges, writes the list back and draws from it.
 */
package com.sollazo.feature.premium.presentation.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.AbstractPlatformRandom;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

public final class CosmicBackgroundDrawer implements Function1 {

    public final MutableState<Boolean> particlesInitialized;

    /**
     * Replaced by a new list on every call; the StarParticle objects are rebuilt, never changed in
     * place.
     */
    public final MutableState<List<StarParticle>> particles;

    public final State<Float> primaryPhase;

    public final State<Float> secondaryPhase;

    public CosmicBackgroundDrawer(MutableState<Boolean> particlesInitialized, MutableState<List<StarParticle>> particles,
                                  State<Float> primaryPhase, State<Float> secondaryPhase) {
        this.particlesInitialized = particlesInitialized;
        this.particles = particles;
        this.primaryPhase = primaryPhase;
        this.secondaryPhase = secondaryPhase;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The draw size is packed as two float bit patterns in one long: width high, height low.
        float width = Float.intBitsToFloat((int) (drawScope.m() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.m() & 4294967295L));
        // A zero-size first call would seed every star at x 0 and y 0, so seeding waits for the
        // first call that has a real width and height.
        if (!this.particlesInitialized.getValue().booleanValue() && width > 0.0f && height > 0.0f) {
            ArrayList<StarParticle> initialParticles = new ArrayList<>(25);
            for (int index = 0; index < 25; index++) {
                AbstractPlatformRandom random = Random.o;
                // Arguments are x, y, speed, size, alpha and drift, the order the fields are read
                // back below; a random factor of 0.5 would give speed 0.65, size 2, alpha 0.55 and
                // drift 0.
                initialParticles.add(new StarParticle(random.h() * width, random.h() * height, (random.h() * 0.7f) + 0.3f, (random.h() * 2.0f) + 1.0f, (random.h() * 0.5f) + 0.3f, (random.h() - 0.5f) * 0.3f));
            }
            this.particles.setValue(initialParticles);
            this.particlesInitialized.setValue(Boolean.TRUE);
        }
        // Stops run primaryColor, a primaryPhase colour, a secondaryPhase colour and primaryColor
        // again; each channel is lerpInt of the phase between two bounds, such as red between 10
        // and 30.
        DrawScope.O1(drawScope, Brush.Companion.g(Brush.b, CollectionsKt.listOf((Object[]) new Color[]{new Color(PremiumColors.primaryColor), new Color(ColorKt.c(AnimatedCosmicBackgroundKt.lerpInt(this.primaryPhase.getValue().floatValue(), 10, 30), AnimatedCosmicBackgroundKt.lerpInt(this.primaryPhase.getValue().floatValue(), 14, 16), AnimatedCosmicBackgroundKt.lerpInt(this.primaryPhase.getValue().floatValue(), 20, 64), 255)), new Color(ColorKt.c(AnimatedCosmicBackgroundKt.lerpInt(this.secondaryPhase.getValue().floatValue(), 21, 32), AnimatedCosmicBackgroundKt.lerpInt(this.secondaryPhase.getValue().floatValue(), 16, 21), AnimatedCosmicBackgroundKt.lerpInt(this.secondaryPhase.getValue().floatValue(), 48, 80), 255)), new Color(PremiumColors.primaryColor)}), 0.0f, height, 8), 0L, 0L, 0.0f, null, null, 0, 126);
        // Phase 0 puts the centre at 0.3 × width, 0.5 at 0.5 × width and 1 at 0.7 × width, always
        // a fifth of the way down.
        float primaryGlowX = ((this.primaryPhase.getValue().floatValue() * 0.4f) + 0.3f) * width;
        float primaryGlowY = 0.2f * height;
        long primaryGlowColor = Color.c(PremiumColors.highlightColor, this.primaryPhase.getValue().floatValue() * 0.15f, 0.0f, 0.0f, 0.0f, 14);
        // Raw float bits of x fill the high half and y the low half; masking y stops a negative y
        // from sign-extending over x.
        long primaryGlowCenter = ((long) Float.floatToRawIntBits(primaryGlowX) << 32) | (Float.floatToRawIntBits(primaryGlowY) & 4294967295L);
        float primaryGlowRadius = width * 0.8f;
        Brush.Companion companion = Brush.b;
        DrawScope.n2(drawScope, Brush.Companion.f(companion, CollectionsKt.listOf((Object[]) new Color[]{new Color(primaryGlowColor), new Color(Color.i)}), primaryGlowCenter, primaryGlowRadius, 8), primaryGlowRadius, primaryGlowCenter);
        // Moves opposite to the first glow: phase 0 gives 0.7 × width and phase 1 gives 0.4 ×
        // width, with a phase × 0.1 factor on infoColor.
        float secondaryGlowX = (0.7f - (this.secondaryPhase.getValue().floatValue() * 0.3f)) * width;
        float secondaryGlowY = height * 0.6f;
        long secondaryGlowColor = Color.c(PremiumColors.infoColor, this.secondaryPhase.getValue().floatValue() * 0.1f, 0.0f, 0.0f, 0.0f, 14);
        long secondaryGlowCenter = ((long) Float.floatToRawIntBits(secondaryGlowX) << 32) | (Float.floatToRawIntBits(secondaryGlowY) & 4294967295L);
        float secondaryGlowRadius = width * 0.6f;
        DrawScope.n2(drawScope, Brush.Companion.f(companion, CollectionsKt.listOf((Object[]) new Color[]{new Color(secondaryGlowColor), new Color(Color.i)}), secondaryGlowCenter, secondaryGlowRadius, 8), secondaryGlowRadius, secondaryGlowCenter);
        Iterable<StarParticle> iterable = this.particles.getValue();
        ArrayList<StarParticle> movedParticles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<StarParticle> it = iterable.iterator();
        while (it.hasNext()) {
            StarParticle starParticle = it.next();
            float newY = starParticle.positionY - starParticle.speed;
            float newX = starParticle.positionX + starParticle.drift;
            // Stars leaving the top re-enter at the bottom at a random horizontal position.
            if (newY < -10.0f) {
                newY = height + 10.0f;
                newX = Random.o.h() * width;
            }
            // The 10-unit margins let a star leave fully before it jumps; with width 400, x -10.2
            // becomes 410 and x 410.1 becomes -10, y unchanged.
            if (newX < -10.0f) {
                newX = width + 10.0f;
            }
            if (newX > width + 10.0f) {
                newX = -10.0f;
            }
            movedParticles.add(new StarParticle(newX, newY, starParticle.speed, starParticle.size, starParticle.alpha, starParticle.drift));
        }
        this.particles.setValue(movedParticles);
        Iterator<StarParticle> drawIterator = this.particles.getValue().iterator();
        while (drawIterator.hasNext()) {
            StarParticle particle = drawIterator.next();
            float y = particle.positionY;
            float x = particle.positionX;
            // Stars fade out within the top and bottom tenth of the height.
            float fadeZone = height * 0.1f;
            float edgeFade;
            // With height 1000 the zone is 100: y 50 gives 0.5, y 500 gives 1, y 950 gives 0.5,
            // and a star just wrapped to 1010 gives -0.1, which RangesKt.e gets with bounds 0 and
            // 1.
            if (y < fadeZone) {
                edgeFade = y / fadeZone;
            } else {
                edgeFade = y > height * 0.9f ? (height - y) / fadeZone : 1.0f;
            }
            float starAlpha = RangesKt.e(edgeFade, 0.0f, 1.0f) * particle.alpha;
            // Each star is passed twice at the same centre: first at twice its size with 30% of
            // starAlpha, then at its own size with full starAlpha.
            DrawScope.I0(drawScope, Color.c(Color.f, starAlpha * 0.3f, 0.0f, 0.0f, 0.0f, 14), particle.size * 2.0f, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), null, 0, 120);
            DrawScope.I0(drawScope, Color.c(Color.f, starAlpha, 0.0f, 0.0f, 0.0f, 14), particle.size, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), null, 0, 120);
        }
        return Unit.a;
    }
}
