package com.welrozo.data.model.pesticide;

import java.io.Serializable;

/**
 * The unit an ingredient's concentration is given in.
 */
public class PesticideConcentrationUnitModel implements Serializable {
}
