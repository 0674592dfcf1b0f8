/*
 * Lists the accessors a Realm proxy of FarmPlanRO must provide: Boolean flags, Integer limits, one
 * Long limit and three strings. Every field has both a getter and a setter except uuid, which has
 * only a getter. All value types are boxed, so the signatures allow null in both directions.
 */
package io.realm;

public interface com_welrozo_data_realm_model_farm_FarmPlanRORealmProxyInterface {
    Boolean realmGet$blocked();

    Integer realmGet$fieldAreaHectareLimit();

    Boolean realmGet$fieldHealth();

    /**
     * fieldHealthHectareLimit is the only Long field; every other numeric limit here is Integer.
     */
    Long realmGet$fieldHealthHectareLimit();

    Boolean realmGet$freeTrialAllowed();

    Integer realmGet$herdLimit();

    Integer realmGet$historyLimitDays();

    Integer realmGet$inputLimit();

    Integer realmGet$inputLimitThreshold();

    String realmGet$name();

    Boolean realmGet$pesticideDB();

    String realmGet$reportingLevel();

    Integer realmGet$userLimit();

    String realmGet$uuid();

    Boolean realmGet$yieldRecording();

    void realmSet$blocked(Boolean value);

    void realmSet$fieldAreaHectareLimit(Integer value);

    void realmSet$fieldHealth(Boolean value);

    void realmSet$fieldHealthHectareLimit(Long value);

    void realmSet$freeTrialAllowed(Boolean value);

    void realmSet$herdLimit(Integer value);

    void realmSet$historyLimitDays(Integer value);

    void realmSet$inputLimit(Integer value);

    void realmSet$inputLimitThreshold(Integer value);

    void realmSet$name(String value);

    void realmSet$pesticideDB(Boolean value);

    void realmSet$reportingLevel(String value);

    void realmSet$userLimit(Integer value);

    void realmSet$yieldRecording(Boolean value);
}
