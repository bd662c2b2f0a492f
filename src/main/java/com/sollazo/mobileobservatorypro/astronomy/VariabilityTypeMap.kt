/*
 * Converts variability type codes given as text into VariabilityType values by looking them up in
 * a fixed table. The table and the lookup live in the companion object, so callers use
 * VariabilityTypeMap.parseType directly and never need an instance. The table is only read after
 * it is built. For a combined code, parseType looks up only the part before the first plus sign.
 * Any code it cannot match comes back as VariabilityType.Unknown rather than null or an exception.
 */
package com.sollazo.mobileobservatorypro.astronomy

/**
 * The class has no instance state, so an instance would add nothing to what the companion already
 * provides.
 */
class VariabilityTypeMap {
    /**
     * The companion builds the table once and shares it across every call to parseType.
     */
    companion object {
        /**
         * Lookup is by exact, case-sensitive key, so a lowercase code or one with spaces or
         * trailing characters will not match. For example, "ea" or " EA" gives Unknown, while "EA"
         * gives VariabilityType.EA. Adding a new code means adding one entry here for a matching
         * VariabilityType member. A repeated key would silently replace the earlier entry.
         */
        private val typesByName: HashMap<String, VariabilityType> = hashMapOf(

            "BE" to VariabilityType.BE,
            "FU" to VariabilityType.FU,
            "GCAS" to VariabilityType.GCAS,
            "I" to VariabilityType.I,
            "IA" to VariabilityType.IA,
            "IB" to VariabilityType.IB,
            "INA" to VariabilityType.INA,
            "INB" to VariabilityType.INB,
            "INT" to VariabilityType.INT,
            "IT" to VariabilityType.IT,
            "INYY" to VariabilityType.INYY,
            "IS" to VariabilityType.IS,
            "ISA" to VariabilityType.ISA,
            "ISB" to VariabilityType.ISB,
            "RCB" to VariabilityType.RCB,
            "RS" to VariabilityType.RS,
            "SDOR" to VariabilityType.SDOR,
            "UV" to VariabilityType.UV,
            "UVN" to VariabilityType.UVN,
            "WR" to VariabilityType.WR,

            "ACYG" to VariabilityType.ACYG,
            "BCEP" to VariabilityType.BCEP,
            "BCEPS" to VariabilityType.BCEPS,
            "BLBOO" to VariabilityType.BLBOO,
            "CEP" to VariabilityType.CEP,
            "CEPB" to VariabilityType.CEPB,
            "CW" to VariabilityType.CW,
            "CWA" to VariabilityType.CWA,
            "CWB" to VariabilityType.CWB,
            "DCEP" to VariabilityType.DCEP,
            "DCEPS" to VariabilityType.DCEPS,
            "DSCT" to VariabilityType.DSCT,
            "DSCTC" to VariabilityType.DSCTC,
            "GDOR" to VariabilityType.GDOR,
            "L" to VariabilityType.L,
            "LB" to VariabilityType.LB,
            "LC" to VariabilityType.LC,
            "LPB" to VariabilityType.LPB,
            "M" to VariabilityType.M,
            "PVTEL" to VariabilityType.PVTEL,
            "RPHS" to VariabilityType.RPHS,
            "RR" to VariabilityType.RR,
            "RRB" to VariabilityType.RRB,
            "RRAB" to VariabilityType.RRAB,
            "RRC" to VariabilityType.RRC,
            "RV" to VariabilityType.RV,
            "RVA" to VariabilityType.RVA,
            "RVB" to VariabilityType.RVB,
            "SR" to VariabilityType.SR,
            "SRA" to VariabilityType.SRA,
            "SRB" to VariabilityType.SRB,
            "SRC" to VariabilityType.SRC,
            "SRD" to VariabilityType.SRD,
            "SRS" to VariabilityType.SRS,
            "SXPHE" to VariabilityType.SXPHE,
            "ZZ" to VariabilityType.ZZ,
            "ZZA" to VariabilityType.ZZA,
            "ZZB" to VariabilityType.ZZB,
            "ZZO" to VariabilityType.ZZO,

            "ACV" to VariabilityType.ACV,
            "AVCO" to VariabilityType.AVCO,
            "BY" to VariabilityType.BY,
            "ELL" to VariabilityType.ELL,
            "FKCOM" to VariabilityType.FKCOM,
            "PSR" to VariabilityType.PSR,
            "SXARI" to VariabilityType.SXARI,

            "N" to VariabilityType.N,
            "NA" to VariabilityType.NA,
            "NB" to VariabilityType.NB,
            "NC" to VariabilityType.NC,
            "NL" to VariabilityType.NL,
            "NR" to VariabilityType.NR,
            "SN" to VariabilityType.SN,
            "SNI" to VariabilityType.SNI,
            "SNII" to VariabilityType.SNII,
            "UG" to VariabilityType.UG,
            "UGSS" to VariabilityType.UGSS,
            "UGSU" to VariabilityType.UGSU,
            "UGZ" to VariabilityType.UGZ,
            "ZAND" to VariabilityType.ZAND,

            "E" to VariabilityType.E,
            "EA" to VariabilityType.EA,
            "EB" to VariabilityType.EB,
            "EP" to VariabilityType.EP,
            "EW" to VariabilityType.EW,

            "AM" to VariabilityType.AM,

            "X" to VariabilityType.X,
            "XB" to VariabilityType.XB,

            "XF" to VariabilityType.XF,
            "XI" to VariabilityType.XI,
            "XJ" to VariabilityType.XJ,
            "XND" to VariabilityType.XND,
            "XNG" to VariabilityType.XNG,
            "XP" to VariabilityType.XP,

            "SPR" to VariabilityType.SPR,
            "XPRM" to VariabilityType.XPRM,

            "XM" to VariabilityType.XM
        )

        /**
         * The input is split on every plus sign, but only element zero is used. "EA+ZAND" becomes
         * ["EA", "ZAND"], so it maps to EA and ZAND is ignored. Input with no plus sign is a
         * one-element list holding the whole string. An empty string becomes [""], and "+EA"
         * becomes ["", "EA"]; both miss the table and return Unknown. Since split always returns
         * at least one element, indexing zero cannot fail.
         */
        fun parseType(type: String): VariabilityType {
            //Variability types can be combined with +, like EW+GCAS or M+SRC
            //So split on + and look up just the first one
            val splitType = type.split("+")

            //Check if this member is in the hashmap
            if (typesByName.containsKey(splitType[0]))
            {
                // The preceding containsKey check means a non-null value is expected here. The
                // elvis fallback satisfies the nullable map lookup type and keeps the result
                // non-null.
                return typesByName[splitType[0]] ?: VariabilityType.Unknown
            }

            //If not, return that it's unknown
            return VariabilityType.Unknown
        }
    }
}
