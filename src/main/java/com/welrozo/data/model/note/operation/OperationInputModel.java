/*
 * Represents an input product for operations, with a name, type and unit codes, optional nutrient
 * and micronutrient breakdowns, and an optional pesticide-database link. Gson maps the exposed
 * fields. Static builders give Realm queries by farm, by uuid, or by farm through
 * ServerDraftQuery, and build creates a new input from a suggested fertilizer. compareTo places
 * inputs relative to header and suggestion types in mixed lists and orders inputs by name among
 * themselves. The display helpers turn the stored type and unit codes into titles through
 * OptionCatalog, and equality depends only on uuid.
 */
package com.welrozo.data.model.note.operation;

import com.welrozo.data.model.note.operation.input.MicronutrientModel;
import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.welrozo.data.model.pesticide.Pesticide;
import com.welrozo.data.model.pesticide.PesticideDBModel;
import com.welrozo.data.model.pesticide.suggested.SuggestedFertilizer;
import com.welrozo.data.model.pesticide.suggested.SuggestedPesticideWithUnit;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.realm.model.note.operation.OperationInputRO;
import com.welrozo.ui.home.input.pesticides.CurrentInputHeader;
import com.welrozo.ui.home.input.pesticides.PesticideDBHeader;
import com.welrozo.ui.home.input.pesticides.SuggestedPesticideInputHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import ui.ListJoiner;

import app.query.RealmModelMapper;
import app.realm.query.ServerDraftQuery;
import app.realm.query.RealmBaseQuery;
import app.util.OptionCatalog;
import comparison.CompareChain;

public class OperationInputModel extends Syncable implements Comparable<Object> {
    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("createdByUserId")
    private Integer createdByUserId;

    @Expose
    @SerializedName("createdDate")
    private Long createdDate;

    @Expose
    @SerializedName("failedSyncReason")
    private String failedSyncReason;

    @Expose
    @SerializedName("inputType")
    private String inputType;

    @Expose
    @SerializedName("inputUnit")
    private String inputUnit;

    @Expose
    @SerializedName("subType")
    private String subType;

    @Expose
    @SerializedName("farmUUID")
    private String farmUuid;

    @Expose
    @SerializedName("version")
    private Integer version;

    @Expose
    @SerializedName("archived")
    private Boolean archived;

    @Expose
    @SerializedName("nutrients")
    public NutrientModel nutrients;

    @Expose
    @SerializedName("micronutrients")
    private MicronutrientModel micronutrients;

    @Expose
    @SerializedName("pesticideDB")
    private PesticideDBModel pesticideDB;

    private boolean locked;

    public OperationInputModel() {

    }

    public OperationInputModel(String name) {
        this.name = name;
    }

    /**
     * Creates a new input under a random UUID, copying the suggestion's name and nutrients, with
     * the current time in epoch ms and not archived. Its version is 0, which already makes
     * existsOnServer return true.
     */
    public static OperationInputModel build(SuggestedFertilizer f, String farmUuid, Integer userid) {
        OperationInputModel input = new OperationInputModel();
        input.setNutrients(f.getSuggestedPesticideNutrients());
        input.setUuid(UUID.randomUUID().toString());
        input.setName(f.name);
        input.setFarmUuid(farmUuid);
        input.setVersion(0);
        input.setCreatedDate(System.currentTimeMillis());
        input.setArchived(false);
        input.setCreatedByUserId(userid);
        return input;
    }

    public static RealmModelMapper<OperationInputRO, OperationInputModel> buildFarmSpecification(String farmUuid) {
        return new RealmBaseQuery<>(OperationInputRO.class, OperationInputModel.class, new String[]{"farmUUID"}, new String[]{farmUuid});
    }

    public static RealmModelMapper<OperationInputRO, OperationInputModel> buildIdSpecification(String uuid) {
        return new RealmBaseQuery<>(OperationInputRO.class, OperationInputModel.class, new String[]{"uuid"}, new String[]{uuid});
    }

    public static RealmModelMapper<OperationInputRO, OperationInputModel> buildNotSyncedFarmSpecification(String farmUuid) {
        return new ServerDraftQuery<>(OperationInputRO.class, OperationInputModel.class, new String[]{"farmUUID"}, new String[]{farmUuid});
    }

    /**
     * In a mixed list an input sorts after a CurrentInputHeader and before suggestion,
     * pesticide-database header and Pesticide entries. Two inputs compare by name ignoring case,
     * so "urea" comes after "Ammonia". Both names must be non-null here. Any other type compares
     * as equal.
     */
    @Override
    public int compareTo(Object other) {
        if (other instanceof CurrentInputHeader) return 1;
        if (other instanceof SuggestedPesticideWithUnit) return -1;
        if (other instanceof SuggestedPesticideInputHeader) return -1;
        if (other instanceof PesticideDBHeader) return -1;
        if (other instanceof Pesticide) return -1;
        if (other instanceof OperationInputModel) {
            OperationInputModel input = (OperationInputModel) other;
            return name.compareToIgnoreCase(input.name);
        }
        return 0;
    }

    /**
     * Orders by createdDate through CompareChain; how nulls rank is left to CompareChain.
     */
    public int compareToByCreatedDate(OperationInputModel other) {
        return new CompareChain()
                .append(this.getCreatedDate(), other.getCreatedDate())
                .result();
    }

    public int compareToByName(OperationInputModel other) {
        // Names are lowercased before comparison, so case alone never changes the order; null
        // names are passed to CompareChain as null.
        String input = this.getName() == null ? null : this.getName().toLowerCase();
        String otherInput = other.getName() == null ? null : other.getName().toLowerCase();
        return new CompareChain()
                .append(input, otherInput)
                .result();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OperationInputModel input = (OperationInputModel) o;

        // Only uuid counts, so two inputs with the same uuid are equal even if their names differ,
        // and two with null uuids are equal. hashCode returns 0 for a null uuid to stay consistent
        // with this.
        return uuid != null ? uuid.equals(input.uuid) : input.uuid == null;

    }

    public boolean existsOnServer() {
        // A null or negative version means no server copy; any version of 0 or more counts as
        // existing.
        return version != null && version >= 0;
    }

    public Boolean getArchived() {
        // An unset archived flag reads as false, so callers never see null.
        return archived != null ? archived : false;
    }

    public Integer getCreatedByUserId() {
        return createdByUserId;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getFailedSyncReason() {
        return failedSyncReason;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public String getInputType() {
        return inputType;
    }

    public String getInputUnit() {
        return inputUnit;
    }

    public MicronutrientModel getMicronutrients() {
        return micronutrients;
    }

    public String getName() {
        return name;
    }

    public String getNameAndNutrients() {
        // When the summary is empty, this still appends a space, giving for example "Urea ".
        return getName() + " " + getNutrientSummary();
    }

    public String getNutrientSummary() {
        List<String> nutrients = new ArrayList<>();
        // Items from both breakdowns go into one list, nutrients first, so items "A" and "B"
        // produce "(A, B)". No items gives an empty string with no parentheses.
        if (this.nutrients != null) nutrients.addAll(this.nutrients.getAllItems());
        if (this.micronutrients != null) nutrients.addAll(this.micronutrients.getAllItems());
        if (nutrients.size() == 0) return "";
        return "(" + ListJoiner.join(nutrients, ", ") + ")";
    }

    public NutrientModel getNutrients() {
        return nutrients;
    }

    public PesticideDBModel getPesticideDB() {
        return pesticideDB;
    }

    public String getSubType() {
        return subType;
    }

    public String getTypeAndUnitText() {
        // Gives "type/unit" using the general type title, so an input with no unit code ends in
        // "/--".
        return String.format("%s/%s", getTypeText(false), getUnitAbbreviation());
    }

    public Integer getTypeDropdownIndex() {
        if (inputType == null) return null;
        // Returns null when no type code is set; otherwise it returns the code's position in the
        // input-type catalog.
        return OptionCatalog.inputTypes().indexOfName(inputType);

    }

    public String getTypeText(boolean fromPesticideDbTab) {
        // A pesticide-database link always wins and gives "Spray". With no type code, the input's
        // own name is used, and an unknown code gives "--". On the pesticide-database tab, any
        // title containing "fert" is cut to its first four characters, so a title like
        // "Fertiliser" becomes "Fert". Such a title always has at least four characters, so the
        // cut cannot overrun.
        if (isFromPesticideDB()) return "Spray";
        if (inputType == null) {
            return name;
        } else {
            String result = OptionCatalog.inputTypes().getTitle(inputType, "--");
            if (fromPesticideDbTab && result.toLowerCase().contains("fert"))
                return result.substring(0, 4);
            return result;
        }
    }

    public String getUnitAbbreviation() {
        // Uses "--" both when no unit code is set and when the catalog has no title for it.
        if (inputUnit == null) return "--";
        return OptionCatalog.inputUnits().getTitle(inputUnit, "--");
    }

    public Integer getUnitDropdownIndex() {
        if (inputUnit == null) return null;
        // Looks the code up in inputUnitNames, a different catalog from the inputUnits one that
        // getUnitAbbreviation uses.
        return OptionCatalog.inputUnitNames().indexOfName(inputUnit);
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    public boolean isFromPesticideDB() {
        return this.pesticideDB != null;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setFailedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setInputUnit(String inputUnit) {
        this.inputUnit = inputUnit;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setMicronutrients(MicronutrientModel micronutrients) {
        this.micronutrients = micronutrients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNutrients(NutrientModel nutrients) {
        this.nutrients = nutrients;
    }

    public void setPesticideDB(PesticideDBModel pesticideDB) {
        this.pesticideDB = pesticideDB;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints only uuid and name, not the type, nutrients or sync fields.
        return "OperationInputModel{" +
                "uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
