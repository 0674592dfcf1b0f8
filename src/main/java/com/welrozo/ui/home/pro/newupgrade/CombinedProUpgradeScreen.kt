/*
 * Renders a scrolling Pro upgrade screen from a map of localized strings and RevenueCat packages,
 * and works out the price texts it shows. The screen stacks a header, greeting, testimonials,
 * feature comparison, plan cards and plan prices in one vertical scroll. The greeting's callback
 * scrolls to the plan heading, whose position is captured during layout. When both a current
 * package and an annual package are supplied, a modal bottom sheet comparing monthly and annual
 * prices is laid over the screen. The helper functions pair packages by the prefix of their
 * identifier and by their billing period to find matching monthly and annual prices, a per-month
 * figure and the yearly saving.
 */
package com.welrozo.ui.home.pro.newupgrade

import android.icu.text.NumberFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrozo.R
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import components.PlanPrices
import components.ProGreeting
import components.ProHeader
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch
import timber.log.Timber
import util.ResourceStrings.getAString

@Composable
fun CombinedProUpgradeScreen(
    plans: List<ProPlan>,
    packages: List<Package>,
    allPackages: List<Package>,
    onClose: () -> Unit,
    onViewPlanClicked: (ProPlan) -> Unit,
    isAnnual: Boolean,
    onBuyPlanClicked: (Package) -> Unit,
    currentPackage: Package?,
    annualPackage: Package?,
    onCancel: () -> Unit,
    selectedPackage: Package?,
    annualPackageIfExists: Package?,
    planPackage: Package?,
    strings: HashMap<String, String>
) {
    val scrollState = rememberScrollState()
    // Holds the y offset, in root coordinates, of the plan heading. It is rewritten on every
    // layout pass of that heading and starts at 0, so a tap before the first layout scrolls to the
    // top.
    var scrollToPosition by remember { mutableStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(
                state = scrollState
            )
            .background(Color.White)
    ) {
        ProHeader(onClose = onClose)
        ProGreeting(
            name = strings["username"] ?: "Farmer",
            strings = strings,
            onScrollToPlans = {
                coroutineScope.launch {
                    // animateScrollTo takes whole pixels, so the float offset is rounded; for
                    // example 1843.6 becomes 1844.
                    scrollState.animateScrollTo(scrollToPosition.roundToInt())
                }
            }
        )
        Text(
            text = strings["trusted_by_more"] ?: "Trusted by more",
            modifier = Modifier.padding(screenPadding),
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = strings["welrozo_helps"] ?: "Croply helps",
            modifier = Modifier.padding(screenPadding),
            color = textColor,
        )
        // Each name falls back to a default text, but the location and quote keys use !!, so
        // composition throws if any of those eight keys is missing from strings.
        val testimonials = listOf(
            Testimonial(
                R.drawable.testimonial_doug,
                strings["testimonial_sam_carter"] ?: "Sam carter",
                strings["testimonial_sam_carter_location"]!!,
                strings["testimonial_sam_carter_testimonial"]!!
            ),
            Testimonial(
                R.drawable.testimonial_jamie,
                strings["testimonial_chris_ellis"] ?: "Chris ellis",
                strings["testimonial_chris_ellis_location"]!!,
                strings["testimonial_chris_ellis_testimonial"]!!
            ),
            Testimonial(
                R.drawable.testimonial_tom,
                strings["testimonial_lee_morgan"] ?: "Lee morgan",
                strings["testimonial_lee_morgan_location"]!!,
                strings["testimonial_lee_morgan_testimonial"]!!
            ),
            Testimonial(
                R.drawable.testimonial_walko,
                strings["testimonial_robin_hayes"] ?: "Robin hayes",
                strings["testimonial_robin_hayes_location"]!!,
                strings["testimonial_robin_hayes_testimonial"]!!
            )
        )
        TestimonialCarousel(testimonials = testimonials)
        FeatureComparison(strings)
        // The positioning callback on this heading feeds scrollToPosition, which makes this
        // heading the target of the greeting's scroll action.
        Text(
            text = strings["choose_your_plan"] ?: "Choose your Croply Plan",
            modifier = Modifier
                .padding(screenPadding)
                .onGloballyPositioned { coordinates ->
                    scrollToPosition = coordinates.positionInRoot().y
                },
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
        PlanCards(strings, plans, onViewPlanClicked, planPackage)
        // With no packages, all three price slots show one fixed amount. Otherwise each slot gets
        // the formatted price of the package matched by packagePrices, or an empty string when
        // none matches.
        if (packages.isNotEmpty()) {
            val (essential, plus, pro) = packagePrices(packages)
            PlanPrices(essential, plus, pro)
        } else {
            PlanPrices("13.99", "13.99", "13.99")
        }
    }
    // The sheet is composed only when a current and an annual package both exist and
    // annualPackageIfExists is null. The sheet then receives selectedPackage, not
    // annualPackageIfExists, as its own annualPackageIfExists argument.
    if (currentPackage != null && annualPackage != null && annualPackageIfExists == null) {
        // These values are recomputed on every recomposition. annualSavings throws if allPackages
        // holds no annual package with the same plan key as currentPackage.
        val savings = annualSavings(currentPackage, allPackages)
        val monthly = monthlyPriceOf(currentPackage, allPackages).formatted
        val annual = annualPriceOf(currentPackage, allPackages).formatted
        val annualMonthly = annualPriceMonthlyOf(currentPackage, allPackages)
        val hasFreeTrial = currentPackage.hasFreePhase()
        PackageBottomSheet(
            saving = savings,
            monthlyPrice = monthly,
            annualPrice = annual,
            annualPriceMonthly = annualMonthly,
            hasFreeTrial = hasFreeTrial,
            currentPackage = currentPackage,
            annualPackage = annualPackage,
            onCancel = onCancel,
            onBuy = onBuyPlanClicked,
            annualPackageIfExists = selectedPackage,
            strings = strings
        )
    }
}

/**
 * Shared by the heading and body texts of the screen above.
 */
val textColor = Color(0xFF344563)
val fontSize = 20.sp

@Composable
fun PackageBottomSheet(
    saving: String,
    monthlyPrice: String,
    annualPrice: String,
    annualPriceMonthly: String,
    hasFreeTrial: Boolean,
    currentPackage: Package,
    annualPackage: Package,
    onCancel: () -> Unit,
    onBuy: (Package) -> Unit,
    annualPackageIfExists: Package?,
    strings: HashMap<String, String>
) {
    // skipHalfExpanded makes the sheet move straight between hidden and fully expanded, so any
    // return to Hidden after opening is treated as a dismissal.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // The toggle callback is empty, so any toggle event from the content is ignored
                // here; the buy action passes its Package on to onBuy.
                PackageSheetContent(
                    strings = strings,
                    savings = saving,
                    monthlyPrice = monthlyPrice,
                    annualPrice = annualPrice,
                    annualPriceMonthly = annualPriceMonthly,
                    hasFreeTrial = hasFreeTrial,
                    currentPackage = currentPackage,
                    annualPackage = annualPackage,
                    onPackageToggleClicked = { },
                    onBuy = onBuy,
                    annualPackageIfExists = annualPackageIfExists,
                )
            }
        },
        sheetState = modalBottomSheetState,
    ) {
        // The layout's main content slot holds only this launch. It asks the initially hidden
        // sheet to animate open whenever that slot composes.
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }
    // Keyed on Unit, the collector starts once and runs while the sheet stays in composition. Each
    // later transition to Hidden calls onCancel, once per close.
    LaunchedEffect(Unit) {
        snapshotFlow { modalBottomSheetState.currentValue }
            .collectIndexed { index, value ->
                // The first emission is the sheet's initial hidden state
                if (index > 0 && value == ModalBottomSheetValue.Hidden) {
                    onCancel()
                }
            }
    }
}

/**
 * A blank price with zero micros, returned when no matching package exists. Its formatted text is
 * empty, so annualPriceMonthlyOf falls back to "N/A".
 */
fun emptyPrice() = Price("", 0, "")

/**
 * Matches packages to the three plans by comparing each identifier, ignoring case, with a
 * localized string resource. The first match wins, and an unmatched plan yields an empty string.
 */
private fun packagePrices(packages: List<Package>): Triple<String, String, String> {
    val essential: String = getAString(R.string.essentials)
    val plus: String = getAString(R.string.pro_upgrade_plan_plus)
    val pro: String = getAString(R.string.pro_upgrade_plan_pro)
    val essentialPackage = packages.find { it.identifier.equals(essential, ignoreCase = true) }
    val plusPackage = packages.find { it.identifier.equals(plus, ignoreCase = true) }
    val proPackage = packages.find { it.identifier.equals(pro, ignoreCase = true) }
    return Triple(
        (essentialPackage?.product?.price?.formatted ?: "").toString(),
        (plusPackage?.product?.price?.formatted ?: "").toString(),
        (proPackage?.product?.price?.formatted ?: "").toString(),
    )
}

/**
 * Returns currentPackage's own price when its period is one year. Otherwise it returns the first
 * package in otherPackages with the same plan key and a one-year period, or emptyPrice when there
 * is none or currentPackage is null.
 */
fun annualPriceOf(currentPackage: Package?, otherPackages: List<Package>) = currentPackage?.let {
    if (currentPackage.isAnnualPackage()) {
        currentPackage.product.price
    } else {
        val annualPackages = otherPackages
        annualPackages.firstOrNull {
            it.identifier.planKey() == currentPackage.identifier.planKey() && it.isAnnualPackage()
        }?.product?.price ?: emptyPrice()
    }
} ?: emptyPrice()

fun annualPriceMonthlyOf(currentPackage: Package?, otherPackages: List<Package>) = try {
    val symbolFormatter = NumberFormat.getInstance(Locale.getDefault())
    // substring(1) drops the first character of the formatted price, treated as a one-character
    // currency symbol, before parsing with the default locale. For example, "$119.99" gives
    // 119.99; divided by 12 that is 9.9991..., which the currency formatter renders as "$10.00" in
    // a US locale.
    val parsed = symbolFormatter.parse(annualPriceOf(currentPackage, otherPackages).formatted.substring(1)).toDouble()
    val divided = parsed / 12
    val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
    currencyFormatter.format(divided)
} catch (ex: Exception) {
    Timber.tag("CombinedProUpgradeScreen").d(ex)
    "N/A"
}

/**
 * Mirrors annualPriceOf, but for a one-month period.
 */
fun monthlyPriceOf(currentPackage: Package?, otherPackages: List<Package>) = currentPackage?.let {
    if (currentPackage.isMonthlyPackage()) {
        currentPackage.product.price
    } else {
        val annualPackages = otherPackages
        annualPackages.firstOrNull {
            it.identifier.planKey() == currentPackage.identifier.planKey() && it.isMonthlyPackage()
        }?.product?.price ?: emptyPrice()
    }
} ?: emptyPrice()

/**
 * The plan key is the identifier text before the first underscore, so "plus_annual" gives "plus";
 * an identifier without underscores is its own key.
 */
fun String.planKey() = split("_")[0]

/**
 * Compares the product's period with an ISO 8601 one-year duration. Products whose period is null
 * match neither this check nor the monthly one.
 */
fun Package.isAnnualPackage() = product.period == Period.create("P1Y")

fun Package.isMonthlyPackage() = product.period == Period.create("P1M")

fun annualSavings(currentPackage: Package?, allPackages: List<Package>) =
    currentPackage?.let {
        // findLast picks the last matching annual package, while annualPriceOf picks the first, so
        // duplicates that share one plan key can make the two disagree.
        val annualPackage = allPackages.findLast {
            it.identifier.planKey() == currentPackage.identifier.planKey() && it.isAnnualPackage()
        }
        val annualPrice = annualPackage?.product?.price?.amountMicros!!
        // currentPackage's price is taken as the monthly price without checking its period.
        val monthlyPrice = currentPackage.product.price.amountMicros!!
        // Micros are Long, so the division truncates to whole currency units. A monthly price of
        // 13.99 is 13,990,000 micros; times 12 that is 167,880,000, and minus 119,990,000 annual
        // it leaves 47,890,000. That becomes 47, which formats as "$47.00" in a US locale. A null
        // currentPackage yields "".
        val annualSavings = (monthlyPrice * 12 - annualPrice) / 1000000
        NumberFormat.getCurrencyInstance(Locale.getDefault()).format(annualSavings)
    } ?: ""

/**
 * True when the product's default subscription option has a free phase; a null default option
 * gives false.
 */
fun Package.hasFreePhase() =
    product.defaultOption?.freePhase != null

/**
 * ANNUAL maps to MONTHLY, and every other type, not only MONTHLY, maps to ANNUAL.
 */
fun PackageType.toggledPackageType() =
    if (this == PackageType.ANNUAL) { PackageType.MONTHLY } else { PackageType.ANNUAL }
