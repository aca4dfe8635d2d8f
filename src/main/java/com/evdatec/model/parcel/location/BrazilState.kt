/*
 * Lists Brazil's states and federal district as an enum implementing State. Each constant supplies
 * a two-letter code, a string resource id and a display name taken from the inherited
 * nameFromResources. Constants are parcelled by name: writeToParcel writes only this.name, and
 * CREATOR turns that string back into the same constant with valueOf, so the two must stay paired.
 * fromCode passes only this enum's constants to the shared State.fromCode lookup.
 */
package com.evdatec.model.parcel.location

import android.os.Parcel
import android.os.Parcelable
import com.evdatec.R

/**
 * Adding a constant means overriding all three properties and adding a private code constant in
 * the companion. Because constants travel through parcels by name, renaming one stops parcels that
 * hold the old name from being read back.
 */
enum class BrazilState : State {
    /**
     * Every constant follows this pattern. stateCode comes from a companion constant,
     * stateNameResId points to the constant's own string resource, and stateName just returns
     * nameFromResources from State. The displayed text therefore depends on the resource, not on
     * the enum name.
     */
    ACRE {
        override val stateCode: String
            get() = STATE_CODE_ACRE
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_acre
    },
    ALAGOAS {
        override val stateCode: String
            get() = STATE_CODE_ALAGOAS
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_alagoas
    },
    /**
     * AMAPA's code is AP, while AM belongs to AMAZONAS, so a code can't be derived from a
     * constant's name; always read stateCode.
     */
    AMAPA {
        override val stateCode: String
            get() = STATE_CODE_AMAPA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_amapa
    },
    AMAZONAS {
        override val stateCode: String
            get() = STATE_CODE_AMAZONAS
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_amazonas
    },
    BAHIA {
        override val stateCode: String
            get() = STATE_CODE_BAHIA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_bahia
    },
    CEARA {
        override val stateCode: String
            get() = STATE_CODE_CEARA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_ceara
    },
    DISTRITO_FEDERAL {
        override val stateCode: String
            get() = STATE_CODE_DISTRITO_FEDERAL
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_distrito_federal
    },
    ESPIRITO_SANTO {
        override val stateCode: String
            get() = STATE_CODE_ESPIRITO_SANTO
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_espirito_santo
    },
    GOIAS {
        override val stateCode: String
            get() = STATE_CODE_GOIAS
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_goias
    },
    MARANHAO {
        override val stateCode: String
            get() = STATE_CODE_MARANHAO
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_maranhao
    },
    MATO_GROSSO {
        override val stateCode: String
            get() = STATE_CODE_MATO_GROSSO
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_mato_grosso
    },
    /**
     * The constant name runs GROSSODO together, while its resource id is spelled
     * mato_grosso_do_sul. The name is what goes into parcels and valueOf, so it has to stay
     * exactly as written.
     */
    MATO_GROSSODO_SUL {
        override val stateCode: String
            get() = STATE_CODE_MATO_GROSSODO_SUL
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_mato_grosso_do_sul
    },
    MINAS_GERAIS {
        override val stateCode: String
            get() = STATE_CODE_MINAS_GERAIS
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_minas_gerais
    },
    /**
     * PARA, PARAIBA and PARANA have the codes PA, PB and PR, so names that share a prefix still
     * map to distinct codes.
     */
    PARA {
        override val stateCode: String
            get() = STATE_CODE_PARA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_para
    },
    PARAIBA {
        override val stateCode: String
            get() = STATE_CODE_PARAIBA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_paraiba
    },
    PARANA {
        override val stateCode: String
            get() = STATE_CODE_PARANA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
        get() = R.string.address_state_brazil_parana
    },
    PERNAMBUCO {
        override val stateCode: String
            get() = STATE_CODE_PERNAMBUCO
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_pernambuco
    },
    PIAUI {
        override val stateCode: String
            get() = STATE_CODE_PIAUI
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_piaui
    },
    RIO_DE_JANEIRO {
        override val stateCode: String
            get() = STATE_CODE_RIO_DE_JANEIRO
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_rio_de_janeiro
    },
    RIO_GRANDE_DO_NORTE {
        override val stateCode: String
            get() = STATE_CODE_RIO_GRANDE_DO_NORTE
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_rio_grande_do_norte
    },
    RIO_GRANDE_DO_SUL {
        override val stateCode: String
            get() = STATE_CODE_RIO_GRANDE_DO_SUL
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_rio_grande_do_sul
    },
    RONDONIA {
        override val stateCode: String
            get() = STATE_CODE_RONDONIA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_rondonia
    },
    RORAIMA {
        override val stateCode: String
            get() = STATE_CODE_RORAIMA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_roraima
    },
    SANTA_CATARINA {
        override val stateCode: String
            get() = STATE_CODE_SANTA_CATARINA
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_santa_catarina
    },
    SAO_PAULO {
        override val stateCode: String
            get() = STATE_CODE_SAO_PAULO
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_sao_paulo
    },
    SERGIPE {
        override val stateCode: String
            get() = STATE_CODE_SERGIPE
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_sergipe
    },
    TOCANTINS {
        override val stateCode: String
            get() = STATE_CODE_TOCANTINS
        override val stateName: String
            get() = nameFromResources
        override val stateNameResId: Int
            get() = R.string.address_state_brazil_tocantins
    };

    companion object {
        /**
         * Reads back the name stored by writeToParcel. A null string fails at !! with a
         * NullPointerException, and a name that matches no constant makes valueOf throw
         * IllegalArgumentException. The result is the existing constant, not a new object.
         */
        @JvmField val CREATOR: Parcelable.Creator<BrazilState> = object : Parcelable.Creator<BrazilState> {
            override fun createFromParcel(parcel: Parcel): BrazilState {
                return valueOf(parcel.readString()!!)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<BrazilState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Two-letter codes returned through stateCode. Each is used by exactly one constant, and
         * no two are equal within this enum; being private, they are reachable only through the
         * constants.
         */
        private const val STATE_CODE_ACRE = "AC"
        private const val STATE_CODE_ALAGOAS = "AL"
        private const val STATE_CODE_AMAPA = "AP"
        private const val STATE_CODE_AMAZONAS = "AM"
        private const val STATE_CODE_BAHIA = "BA"
        private const val STATE_CODE_CEARA = "CE"
        private const val STATE_CODE_DISTRITO_FEDERAL = "DF"
        private const val STATE_CODE_ESPIRITO_SANTO = "ES"
        private const val STATE_CODE_GOIAS = "GO"
        private const val STATE_CODE_MARANHAO = "MA"
        private const val STATE_CODE_MATO_GROSSO = "MT"
        private const val STATE_CODE_MATO_GROSSODO_SUL = "MS"
        private const val STATE_CODE_MINAS_GERAIS = "MG"
        private const val STATE_CODE_PARA = "PA"
        private const val STATE_CODE_PARAIBA = "PB"
        private const val STATE_CODE_PARANA = "PR"
        private const val STATE_CODE_PERNAMBUCO = "PE"
        private const val STATE_CODE_PIAUI = "PI"
        private const val STATE_CODE_RIO_DE_JANEIRO = "RJ"
        private const val STATE_CODE_RIO_GRANDE_DO_NORTE = "RN"
        private const val STATE_CODE_RIO_GRANDE_DO_SUL = "RS"
        private const val STATE_CODE_RONDONIA = "RO"
        private const val STATE_CODE_RORAIMA = "RR"
        private const val STATE_CODE_SANTA_CATARINA = "SC"
        private const val STATE_CODE_SAO_PAULO = "SP"
        private const val STATE_CODE_SERGIPE = "SE"
        private const val STATE_CODE_TOCANTINS = "TO"
    }

    /**
     * Zero tells Parcelable that the parcel holds no special objects such as file descriptors;
     * only a string is written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ignores which constant it is called on, so ACRE.fromCode(code) and TOCANTINS.fromCode(code)
     * hand over the same list. values() builds a fresh array on each call. The return type is
     * State?, so a caller that needs a BrazilState must cast.
     */
    override fun fromCode(code: String): State? {
        return State.fromCode(code, values().asList())
    }

    /**
     * flags is not read. The name alone is enough because every property of a constant is computed
     * from which constant it is.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }
}
