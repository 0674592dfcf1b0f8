/*
 * Reverse of MicronutrientModelToRo: builds a new MicronutrientModel from a persistence object,
 * copying the input UUID and the same eight element amounts. A round trip therefore keeps every
 * copied value.
 */
package app.data.convert2

import app.converter.Converter
import com.welrozo.data.model.note.operation.input.MicronutrientModel
import com.welrozo.data.realm.model.note.operation.MicronutrientModelRO

class MicronutrientRoToModel : Converter<MicronutrientModel, MicronutrientModelRO> {
    override fun convert(
        ro: MicronutrientModelRO): MicronutrientModel {
        return MicronutrientModel().apply {
            inputUUID = ro.inputUUID
            boron = ro.boron
            calcium = ro.calcium
            copper = ro.copper
            iron = ro.iron
            molybdenum = ro.molybdenum
            manganese = ro.manganese
            selenium = ro.selenium
            zinc = ro.zinc
        }
    }
}
