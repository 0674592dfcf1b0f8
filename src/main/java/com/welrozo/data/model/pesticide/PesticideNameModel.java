/*
 * Holds one name of a pesticide product with its language code. Equality and hashing use both
 * fields, so the same name under two language codes gives two distinct entries. Changing either
 * field while the object sits in a hash-based set or map makes later lookups miss it.
 */
package com.welrozo.data.model.pesticide;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PesticideNameModel implements Serializable {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("lang_code")
    public String lang_code;

    /**
     * Two nulls count as equal here, so two empty instances are equal; the getClass test excludes
     * subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PesticideNameModel model = (PesticideNameModel) o;
        return Objects.equals(name, model.name) &&
            Objects.equals(lang_code, model.lang_code);
    }

    public String getLang_code() {
        return lang_code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, lang_code);
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
