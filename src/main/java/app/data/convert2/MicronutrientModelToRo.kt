/*
 * Copies a micronutrient input model field by field into a new persistence object: the input UUID
 * and the eight element amounts. A new field must be added here and in MicronutrientRoToModel.
 */
package app.data.convert2

import app.converter.Converter
import com.welrozo.data.model.note.operation.input.MicronutrientModel
import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO

class MicronutrientModelToRo : Converter<MicronutrientModelRO, MicronutrientModel> {
    override fun convert(model: MicronutrientModel): MicronutrientModelRO {
        return MicronutrientModelRO().apply {
            inputUUID = model.inputUUID
            boron = model.boron
            calcium = model.calcium
            copper = model.copper
            iron = model.iron
            manganese = model.manganese
            molybdenum = model.molybdenum
            selenium = model.selenium
            zinc = model.zinc
        }
    }
}
