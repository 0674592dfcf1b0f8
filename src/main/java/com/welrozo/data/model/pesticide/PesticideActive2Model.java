package com.welrozo.data.model.pesticide;

import java.io.Serializable;

/**
 * The active substance of an ingredient.
 */
public class PesticideActive2Model implements Serializable {
}
