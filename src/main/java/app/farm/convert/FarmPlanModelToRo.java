package app.farm.convert;

import com.welrozo.data.model.farm.FarmPlanModel;
import com.welrozo.data.realm.model.farm.FarmPlanRO;

import app.converter.Converter;

/**
 * Builds the FarmPlanRO stored with a farm from its FarmPlanModel.
 */
public class FarmPlanModelToRo implements Converter<FarmPlanRO, FarmPlanModel> {

    @Override
    public FarmPlanRO convert(FarmPlanModel from) {
        FarmPlanRO plan = new FarmPlanRO();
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
