/*
 * Two static lookup tables for Greek letters. greekLetters maps English letter names to short
 * forms: three letters, or the whole name when it is shorter, such as "Mu". abbreviations maps
 * those short forms to lowercase Greek characters. getGreekSymbol reads only the second table, so
 * a full name must first go through greekLetters; for example "Alpha" gives "Alp", which gives
 * "α".
 */
package com.sollazo.mobileobservatorypro.draw;

import java.util.HashMap;
import java.util.Map;

public class GreekSymbols {
    /**
     * Both tables are built with double-brace initialisation, which makes anonymous HashMap
     * subclasses; they are public and can be changed by any caller.
     */
    public static final Map<String, String> greekLetters = new HashMap<String, String>(){{
        put("Alpha", "Alp"); put("Beta", "Bet"); put("Gamma", "Gam"); put("Delta", "Del"); put("Epsilon", "Eps");
        put("Zeta", "Zet"); put("Eta", "Eta"); put("Theta", "The"); put("Iota", "Iot"); put("Kappa", "Kap");
        put("Lambda", "Lam"); put("Mu", "Mu"); put("Nu", "Nu"); put("Xi", "Xi"); put("Omicron", "Omi");
        put("Pi", "Pi"); put("Rho", "Rho"); put("Sigma", "Sig"); put("Tau", "Tau"); put("Upsilon", "Ups");
        put("Phi", "Phi"); put("Chi", "Chi"); put("Psi", "Psi"); put("Omega", "Ome");
    }};
    public static final Map<String, String> abbreviations = new HashMap<String, String>(){{
        put("Alp", "α"); put("Bet", "β"); put("Gam", "γ"); put("Del", "δ"); put("Eps", "ε");
        put("Zet", "ζ"); put("Eta", "η"); put("The", "θ"); put("Iot", "ι"); put("Kap", "κ");
        put("Lam", "λ"); put("Mu", "μ"); put("Nu", "ν"); put("Xi", "ξ"); put("Omi", "ο");
        put("Pi", "π"); put("Rho", "ρ"); put("Sig", "σ"); put("Tau", "τ"); put("Ups", "υ");
        put("Phi", "φ"); put("Chi", "χ"); put("Psi", "ψ"); put("Ome", "ω");
    }};

    /**
     * Input that is not a known short form comes back unchanged, so "Alpha" or "XYZ" is returned
     * as is; null input returns null.
     */
    public static String getGreekSymbol(String string) {
        return abbreviations.get(string) == null ? string : abbreviations.get(string);
    }
}
