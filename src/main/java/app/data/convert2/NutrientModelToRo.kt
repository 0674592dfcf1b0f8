/*
 * Copies a nutrient input model into a new persistence object: the input UUID plus magnesium,
 * nitrogen, phosphorus, potassium, sodium and sulphur. Each value is assigned as it stands, with
 * no conversion.
 */
package app.data.convert2

import app.converter.Converter
import com.welrozo.data.model.note.operation.input.NutrientModel
import com.welrozo.data.realm.model.note.operation.NutrientModelRO

class NutrientModelToRo : Converter<NutrientModelRO, NutrientModel> {
    override fun convert(model: NutrientModel): NutrientModelRO {
        return NutrientModelRO().apply {
            inputUUID = model.inputUUID
            magnesium = model.magnesium
            nitrogen = model.nitrogen
            phosphorus = model.phosphorus
            potassium = model.potassium
            sodium = model.sodium
            sulphur = model.sulphur
        }
    }
}
