/*
 * Picker view contract whose values are plain strings, used by the operation type picker
 * presenter.
 */
package injection

import com.welrozo.ui.base.picker.PickerView

interface OperationTypePickerView : PickerView<String>
