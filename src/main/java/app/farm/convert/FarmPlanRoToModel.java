package app.farm.convert;

import com.welrozo.data.model.farm.FarmPlanModel;
import com.welrozo.data.realm.model.farm.FarmPlanRO;

import app.converter.Converter;

/**
 * Maps a stored FarmPlanRO to a FarmPlanModel, limit by limit.
 */
public class FarmPlanRoToModel implements Converter<FarmPlanModel, FarmPlanRO> {

    @Override
    public FarmPlanModel convert(FarmPlanRO from) {
        FarmPlanModel plan = new FarmPlanModel();
        plan.setUuid(from.getUuid());
        plan.setName(from.getName());
        plan.setFieldHealth(from.getFieldHealth());
        plan.setInputLimit(from.getInputLimit());
        plan.setInputLimitThreshold(from.getInputLimitThreshold());
        plan.setReportingLevel(from.getReportingLevel());
        plan.setHistoryLimitDays(from.getHistoryLimitDays());
        plan.setYieldRecording(from.getYieldRecording());
        plan.setHerdLimit(from.getHerdLimit());
        plan.setFieldAreaHectareLimit(from.getFieldAreaHectareLimit());
        plan.setUserLimit(from.getUserLimit());
        return plan;
    }
}
