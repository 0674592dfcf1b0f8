/*
 * Picker view contract whose selectable values are Int year numbers.
 */
package app.home.farmyears

import com.welrozo.ui.base.picker.PickerView

interface YearPickerView : PickerView<Int>
