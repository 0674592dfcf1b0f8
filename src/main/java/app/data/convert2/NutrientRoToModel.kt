/*
 * Inverse of NutrientModelToRo: builds a new NutrientModel from the persistence object's input
 * UUID and six nutrient fields. The two converters must list the same fields.
 */
package app.data.convert2

import app.converter.Converter
import com.welrozo.data.model.note.operation.input.NutrientModel
import com.welrozo.data.realm.model.note.operation.NutrientModelRO

class NutrientRoToModel : Converter<NutrientModel, NutrientModelRO> {
    override fun convert(
        ro: NutrientModelRO): NutrientModel {
        return NutrientModel().apply {
            inputUUID = ro.inputUUID
            magnesium = ro.magnesium
            nitrogen = ro.nitrogen
            phosphorus = ro.phosphorus
            potassium = ro.potassium
            sodium = ro.sodium
            sulphur = ro.sulphur
        }
    }
}
