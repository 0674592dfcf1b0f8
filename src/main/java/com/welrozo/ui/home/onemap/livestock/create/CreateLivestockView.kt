/*
 * Contract between the create/edit livestock screen and its presenter. The presenter reads the
 * form through the getters and subscribes to the click and text streams. It drives the screen
 * through the setters and commands.
 */
package com.welrozo.ui.home.onemap.livestock.create

import app.ui.base2.ScreenView
import com.welrozo.data.model.livestock.HerdModel
import rx.Observable

interface CreateLivestockView : ScreenView {

    // getters
    fun getSize(): String

    fun getName(): String

    fun getType(): String?

    fun getColour(): String

    /**
     * A non-null result puts the presenter into edit mode, and the value is used as the uuid of
     * the herd to load; null means a new herd is being created.
     */
    fun getHerdUuid(): String?

    // observable getters
    fun observeSaveClicks(): Observable<Void>

    fun observeCloseClicks(): Observable<Void>

    fun observeTypeChanges(): Observable<Int>

    fun observeTypeClicks(): Observable<Void>

    fun observeNameChanges(): Observable<CharSequence>

    fun observeSizeChanges(): Observable<CharSequence>

    fun observeColourClicks(): Observable<Void>

    // setters
    fun setSaveEnabled(enabled: Boolean)

    fun populate(herd: HerdModel)

    // commands
    fun clearValidationError()

    fun showTypeSelector()

    fun showColourSelector()

    fun showMessage(messageRes: Int)

    fun close()
}
