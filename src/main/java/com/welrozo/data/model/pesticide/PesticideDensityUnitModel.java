package com.welrozo.data.model.pesticide;

import java.io.Serializable;

/**
 * The unit an ingredient's density is given in.
 */
public class PesticideDensityUnitModel implements Serializable {
}
