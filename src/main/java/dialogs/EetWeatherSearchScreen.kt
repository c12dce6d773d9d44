/*
 * Shows the units choice as a dialog card. EetWeatherSearchScreen keeps the pending choice in a
 * remembered MutableState seeded from units and hands that state to the card content. The card's
 * two rows write the state, and its OK button reads it. The state lives only while the dialog is
 * in the composition, so dismissing it drops the pending choice. Nothing here closes the dialog
 * after OK; whether it disappears depends on onSelectWeatherModel.
 */
package dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.ralvolia.api.weather.model.Units

/**
 * The weather screen's units dialog: metric or imperial, starting at [units]; OK reports the
 * choice to [onSelectWeatherModel], and dismissing it calls [onClose].
 */
@Composable
fun EetWeatherSearchScreen(onClose: () -> Unit, units: Units, onSelectWeatherModel: (Units) -> Unit) {
    // remember has no key, so a later change of units while the dialog stays shown does not reset
    // the selection. Example: the dialog opens with METRIC and the user taps imperial; a
    // recomposition that still passes METRIC keeps IMPERIAL.
    val selected = remember { mutableStateOf(units) }
    // Dialog's default properties dismiss it on back press or a tap outside the card, and the
    // pending selection is then dropped without a call to onSelectWeatherModel.
    Dialog(onDismissRequest = onClose) {
        // The content is an extension on ColumnScope, which the Card's content lambda supplies.
        Card { UnitsSections_ComposeLambda_10(onSelectWeatherModel, selected) }
    }
}

/**
 * Card content for choosing metric or imperial units.
 */
@Composable
fun ColumnScope.UnitsSections_ComposeLambda_10(
    onConfirm: (Units) -> Unit,
    units: MutableState<Units>,
) {
    // Picking a radio row only changes units; the choice is reported solely through onConfirm.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header row: the icon and the title, centred vertically with 8 dp between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, and the title beside it
            // carries the meaning.
            Icon(
                imageVector = Icons.Filled.Thermostat,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary,
            )
            Text(
                text = stringResource(weather.R.string.feature_weather_temp_units),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            // The whole row is the click target; its RadioButton has a null onClick so it draws
            // the state without taking taps itself.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .minimumInteractiveComponentSize()
                    .clickable { units.value = Units.METRIC },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick null the button is not clickable, so this modifier only keeps its
                // size matched to an interactive control.
                RadioButton(
                    selected = units.value == Units.METRIC,
                    onClick = null,
                    modifier = Modifier.minimumInteractiveComponentSize(),
                )
                Text(
                    text = stringResource(weather.R.string.feature_weather_metric),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Same pattern as the metric row. Tapping either row sets the shared state, so the two
            // radios act as one group: exactly one shows selected while the state holds METRIC or
            // IMPERIAL.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .minimumInteractiveComponentSize()
                    .clickable { units.value = Units.IMPERIAL },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = units.value == Units.IMPERIAL,
                    onClick = null,
                    modifier = Modifier.minimumInteractiveComponentSize(),
                )
                Text(
                    text = stringResource(weather.R.string.feature_weather_imperial),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        // units.value is read at click time, so OK reports the last row tapped; with no tap it
        // reports the initial units unchanged.
        Button(
            onClick = { onConfirm(units.value) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // android.R.string.ok gives the platform's localized OK label.
            Text(text = stringResource(android.R.string.ok))
        }
    }
}

