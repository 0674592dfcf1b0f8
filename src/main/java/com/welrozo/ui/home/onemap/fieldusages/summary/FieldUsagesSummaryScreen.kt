/*
 * Renders a summary screen of field usages for one farm year, with each usage shown as a coloured
 * card listing its fields, each field's area and the total area. FieldUsagesSummaryScreen turns
 * the usage-to-fields map into pairs and hands each one to FieldUsage. FieldUsage derives its card
 * colours with parseColor and blendColor and formats areas through formatFieldSize and
 * totalFormattedSize, passing the imperial argument on to formatArea. Every edit, delete, add and
 * confirm action goes back to the caller through lambdas, and nothing here holds state of its own.
 */
package com.welrozo.ui.home.onemap.fieldusages.summary

import units.formatArea
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import buttons.PrimaryButton
import com.welrozo.R
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import headers.ScreenTitle

/**
 * Delegates to android.graphics.Color.parseColor and catches any exception, such as one from a
 * malformed or empty string, returning Color.Unspecified so that rendering a card does not throw
 * on a bad colour value.
 */
fun Color.Companion.parseColor(colorString: String): Color {
    return try {
        val colorInt = AndroidColor.parseColor(colorString)
        Color(colorInt)
    } catch (e: Exception) {
        Color.Unspecified
    }
}

/**
 * Takes the area from calculateSizeSqm and leaves the unit and format choice to formatArea, driven
 * by the imperial string.
 */
fun FieldModel.formatFieldSize(imperial: String): String {

    val sizeM2 = this.calculateSizeSqm()

    return sizeM2.formatArea(imperial)
}
/**
 * ColorUtils.blendARGB interpolates each ARGB channel linearly toward white. A fraction of 0 keeps
 * the colour, 1 gives white, and for red 0xFFFF0000 at 0.5 the green and blue channels become 127,
 * giving 0xFFFF7F7F.
 */
fun blendColor(color: Color, fraction: Float): Color {
    val colorS = (color.toArgb())
    val colorW = (Color.White.toArgb())

    val wColorInt = ColorUtils.blendARGB(colorS, colorW, fraction)

    return Color(wColorInt)
}

/**
 * One shared 14dp inset, used by the card rows and the add link so their edges line up.
 */
fun contentPadding(): Dp {
    return 14.dp
}

/**
 * Both the whole bordered row and its edit icon call onEditClick, so tapping anywhere in the
 * header edits the farm year.
 */
@Composable
fun FarmYearHeader(farmYear: String, onEditClick: () -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Color(0xFFE0E0E0),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onEditClick() }
            .padding(8.dp),

        verticalAlignment = Alignment.CenterVertically
    ) {


        Text(
            toAnnotatedString(stringResource(R.string.farm_year_colon_number, farmYear)),
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(fontFamily = FontFamily(Font(R.font.montserrat_regular)))
        )

        // The weighted spacer takes the leftover width and pushes the edit icon to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))

        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onEditClick) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        }
    }
}

@Composable
fun FieldSizeLabel(field: FieldModel, imperial: String) {

    Box(
        modifier = Modifier
            .padding(2.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .border(
            width = 1.dp,
            color = Color(0xFFA3A3A3),
            shape = RoundedCornerShape(8.dp)
        )
    ) {
        // Name and formatted area are joined with a colon and no space, for example "North:"
        // followed by the formatArea result.
        Text(
            modifier = Modifier.padding(4.dp),
            text = field.name + ":" + field.formatFieldSize(imperial),
            color = Color(0xFFA3A3A3),
            fontFamily = FontFamily(Font(R.font.montserrat_regular))
        )
    }
}

@Composable
fun FieldUsage(
    fieldUsageModel: FieldUsageModel,
    fields: List<FieldModel>,
    onEditUsageClick: (FieldUsageModel) -> Unit,
    onDeleteUsageClick: (FieldUsageModel) -> Unit,
    imperial: String

) {

    // Clipping to the 16dp rounded shape keeps the square-cornered white rows below from painting
    // past the card's rounded corners.
    Box(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
        .background(Color.parseColor(fieldUsageModel.colour), RoundedCornerShape(16.dp))
        .border(
            1.dp,
            Color(0xFFECECEB), shape = RoundedCornerShape(16.dp)
        )
    ) {

        Column( modifier = Modifier
            .padding(0.5.dp)
            .background(
                Color.parseColor(fieldUsageModel.colour),
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
        ) {
            // The start padding leaves a strip of the full usage colour on the left, and the rest
            // of the header is that colour blended halfway to white.
            Row(
                modifier = Modifier
                    .padding(start = contentPadding()) // only need left
                    .background(
                        blendColor(Color.parseColor(fieldUsageModel.colour), 0.5f), RoundedCornerShape(topEnd = 16.dp)
                    )
                    .fillMaxWidth()
            ) {

                Text(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = contentPadding(),
                        end = 8.dp,
                        bottom = contentPadding()
                    ),
                    text = fieldUsageModel.formattedName,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.montserrat_bold))
                )

                Spacer(modifier = Modifier.weight(1f))

                // Delete comes before edit in the row, and each button passes this card's own
                // model to its callback.
                IconButton(onClick = {
                    onDeleteUsageClick.invoke(fieldUsageModel)
                }) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }

                IconButton(onClick = {
                    onEditUsageClick.invoke(fieldUsageModel)
                }) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
            }

            Row(modifier = Modifier
                .background(Color.White)
                .padding(contentPadding())
                .fillMaxWidth()) {
                // The total is recomputed from the fields list on every recomposition, not read
                // from the model.
                Text(
                    stringResource(
                        R.string.livestock_details_total,
                        totalFormattedSize(imperial, fields)
                    ),
                    fontFamily = FontFamily(Font(R.font.montserrat_bold))
                )
            }

            // Field labels scroll horizontally inside the card, so a usage with many fields does
            // not grow the card's height.
            LazyRow(modifier = Modifier
                .background(Color.White)
                .padding(contentPadding())
                .fillMaxWidth()) {
                items(fields) { item ->
                    FieldSizeLabel(item, imperial)
                }
            }
        }
    }


}

/**
 * The fold starts at 0f, so an empty list gives a formatted zero. Fields of 1000 and 2500 square
 * metres sum to 3500f before formatArea is applied, and the sum is accumulated in Float precision.
 */
private fun totalFormattedSize(imperial: String, fields: List<FieldModel>): String {
    val total = fields.fold(0f) { sum, field ->
        sum + field.calculateSizeSqm()
    }
    return total.formatArea(imperial)
}

@Composable
fun FieldUsagesSummaryScreen(
    farmYear: String,
    summary: Map<FieldUsageModel, List<FieldModel>>,
    onEditClick: (FieldUsageModel) -> Unit,
    onDeleteUsageClick: (FieldUsageModel) -> Unit,
    onClickAddUsage: () -> Unit,
    onClickEditFarmYear: () -> Unit,
    onClickSetUsages: () -> Unit,
    imperial: String,
    modifier: Modifier = Modifier,

    ) {


    // The layout is, top to bottom, the title, the description, the farm-year header, a weighted
    // list of cards, the add link and the confirm button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {

        ScreenTitle(R.string.set_usage)

        Text(
            stringResource(R.string.use_your_fields_to_record_what_is_being_grown_in_your_fields),
            style = TextStyle(
                color = Color(0xFF344563),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_regular))
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        FarmYearHeader(farmYear, onClickEditFarmYear)

        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f) lets the list take only the height left after the other children, which keeps
        // the add link and button visible at the bottom.
        LazyColumn(modifier = Modifier.fillMaxHeight().weight(1f)) {
            // toList turns the map into pairs in the map's iteration order. Each card is followed
            // by a 16dp spacer, including the last one.
            items(summary.toList()) { item ->

                FieldUsage(item.first, item.second, onEditClick, onDeleteUsageClick, imperial)

                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // The label is capitalised with the current locale and prefixed with "+ ", and the whole
        // padded text is the tap target for onClickAddUsage.
        Text(
            modifier = Modifier
                .padding(contentPadding())
                .clickable { onClickAddUsage() }
                .align(Alignment.CenterHorizontally),
            text = "+ " + stringResource(R.string.set_another_usages).capitalize(Locale.current),
            color = colorResource(R.color.accent),
            fontFamily = FontFamily(Font(R.font.montserrat_bold))
        )

        // Confirming goes through onClickSetUsages only. The screen itself saves nothing.
        PrimaryButton(onClickSetUsages, R.string.set_usages)
    }

}
