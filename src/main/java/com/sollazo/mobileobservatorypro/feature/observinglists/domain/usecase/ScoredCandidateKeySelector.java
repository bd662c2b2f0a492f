/*
 * Computes one of three sort keys for a GenerateObservingPlanUseCase.ScoredCandidate, chosen by
 * the mode fixed at construction. Each key depends on whether the candidate sets within the
 * session.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase;

import kotlin.jvm.functions.Function1;

public final class ScoredCandidateKeySelector implements Function1 {

    public final int mode;

    public ScoredCandidateKeySelector(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(final Object it) {
        // Mode 0 gives 0 for candidates that set within the session and 1 otherwise, so ascending
        // order puts those candidates first. Mode 1 gives the last visible hour for those
        // candidates and the best hour for the rest. Any other mode gives the best hour for those
        // candidates and the first hour for the rest. Example: a setting candidate with last hour
        // 22 and best hour 20 gives 0, 22 and 20. A non-candidate argument throws
        // ClassCastException.
        switch (mode) {
            case 0 -> {
                final GenerateObservingPlanUseCase.ScoredCandidate candidate = (GenerateObservingPlanUseCase.ScoredCandidate) it;
                // read only for its class-initialization side effect
                int initMarker = GenerateObservingPlanUseCase.initMarker;
                return candidate.setsWithinSession ? 0 : 1;
            }
            case 1 -> {
                final GenerateObservingPlanUseCase.ScoredCandidate candidate = (GenerateObservingPlanUseCase.ScoredCandidate) it;
                int initMarker = GenerateObservingPlanUseCase.initMarker;
                return candidate.setsWithinSession ? candidate.lastVisibleHour : candidate.bestVisibleHour;
            }
            default -> {
                final GenerateObservingPlanUseCase.ScoredCandidate candidate = (GenerateObservingPlanUseCase.ScoredCandidate) it;
                int initMarker = GenerateObservingPlanUseCase.initMarker;
                return candidate.setsWithinSession ? candidate.bestVisibleHour : candidate.firstVisibleHour;
            }
        }
    }

}
