/*
 * Maps a constellation abbreviation to the string resource id of its myth text, or to null when no
 * entry matches. The single lookup first normalises its input by trimming whitespace and
 * upper-casing it with a fixed locale. It then matches the result against a table of three-letter
 * codes, one branch per code, each pointing at a constellation_myth_* string. Callers receive only
 * the id and must resolve it themselves, for example through stringResource, and must handle the
 * null result.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R
import java.util.Locale

/**
 * Holds no state, so calls need no setup or ordering, and the same input always yields the same
 * id.
 */
internal object ConstellationMythResources {
    @StringRes
    fun getMythResId(abbreviation: String?): Int? = when (abbreviation?.trim()?.uppercase(Locale.US)) {
        "AND" -> R.string.constellation_myth_and
        "ANT" -> R.string.constellation_myth_ant
        "APS" -> R.string.constellation_myth_aps
        "AQL" -> R.string.constellation_myth_aql
        "AQR" -> R.string.constellation_myth_aqr
        "ARA" -> R.string.constellation_myth_ara
        "ARI" -> R.string.constellation_myth_ari
        "AUR" -> R.string.constellation_myth_aur
        "BOO" -> R.string.constellation_myth_boo
        "CAE" -> R.string.constellation_myth_cae
        "CAM" -> R.string.constellation_myth_cam
        "CAP" -> R.string.constellation_myth_cap
        "CAR" -> R.string.constellation_myth_car
        "CAS" -> R.string.constellation_myth_cas
        "CEN" -> R.string.constellation_myth_cen
        "CEP" -> R.string.constellation_myth_cep
        "CET" -> R.string.constellation_myth_cet
        "CHA" -> R.string.constellation_myth_cha
        "CIR" -> R.string.constellation_myth_cir
        "CMA" -> R.string.constellation_myth_cma
        "CMI" -> R.string.constellation_myth_cmi
        "CNC" -> R.string.constellation_myth_cnc
        "COL" -> R.string.constellation_myth_col
        "COM" -> R.string.constellation_myth_com
        "CRA" -> R.string.constellation_myth_cra
        "CRB" -> R.string.constellation_myth_crb
        "CRT" -> R.string.constellation_myth_crt
        "CRU" -> R.string.constellation_myth_cru
        "CRV" -> R.string.constellation_myth_crv
        "CVN" -> R.string.constellation_myth_cvn
        "CYG" -> R.string.constellation_myth_cyg
        "DEL" -> R.string.constellation_myth_del
        "DOR" -> R.string.constellation_myth_dor
        "DRA" -> R.string.constellation_myth_dra
        "EQU" -> R.string.constellation_myth_equ
        "ERI" -> R.string.constellation_myth_eri
        "FOR" -> R.string.constellation_myth_for
        "GEM" -> R.string.constellation_myth_gem
        "GRU" -> R.string.constellation_myth_gru
        "HER" -> R.string.constellation_myth_her
        "HOR" -> R.string.constellation_myth_hor
        "HYA" -> R.string.constellation_myth_hya
        "HYI" -> R.string.constellation_myth_hyi
        "IND" -> R.string.constellation_myth_ind
        "LAC" -> R.string.constellation_myth_lac
        "LEO" -> R.string.constellation_myth_leo
        "LEP" -> R.string.constellation_myth_lep
        "LIB" -> R.string.constellation_myth_lib
        "LMI" -> R.string.constellation_myth_lmi
        "LUP" -> R.string.constellation_myth_lup
        "LYN" -> R.string.constellation_myth_lyn
        "LYR" -> R.string.constellation_myth_lyr
        "MEN" -> R.string.constellation_myth_men
        "MIC" -> R.string.constellation_myth_mic
        "MON" -> R.string.constellation_myth_mon
        "MUS" -> R.string.constellation_myth_mus
        "NOR" -> R.string.constellation_myth_nor
        "OCT" -> R.string.constellation_myth_oct
        "OPH" -> R.string.constellation_myth_oph
        "ORI" -> R.string.constellation_myth_ori
        "PAV" -> R.string.constellation_myth_pav
        "PEG" -> R.string.constellation_myth_peg
        "PER" -> R.string.constellation_myth_per
        "PHE" -> R.string.constellation_myth_phe
        "PIC" -> R.string.constellation_myth_pic
        "PSA" -> R.string.constellation_myth_psa
        "PSC" -> R.string.constellation_myth_psc
        "PUP" -> R.string.constellation_myth_pup
        "PYX" -> R.string.constellation_myth_pyx
        "RET" -> R.string.constellation_myth_ret
        "SCL" -> R.string.constellation_myth_scl
        "SCO" -> R.string.constellation_myth_sco
        "SCT" -> R.string.constellation_myth_sct
        "SER" -> R.string.constellation_myth_ser
        "SEX" -> R.string.constellation_myth_sex
        "SGE" -> R.string.constellation_myth_sge
        "SGR" -> R.string.constellation_myth_sgr
        "TAU" -> R.string.constellation_myth_tau
        "TEL" -> R.string.constellation_myth_tel
        "TRA" -> R.string.constellation_myth_tra
        "TRI" -> R.string.constellation_myth_tri
        "TUC" -> R.string.constellation_myth_tuc
        "UMA" -> R.string.constellation_myth_uma
        "UMI" -> R.string.constellation_myth_umi
        "VEL" -> R.string.constellation_myth_vel
        "VIR" -> R.string.constellation_myth_vir
        "VOL" -> R.string.constellation_myth_vol
        "VUL" -> R.string.constellation_myth_vul
        else -> null
    }
}
