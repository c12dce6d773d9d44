package locationlist

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import location.LocationModel

/** One row of a location list: the place's name over its state and country; a tap runs [onClick]. */
@Composable
fun LocationItemList(location: LocationModel, onClick: () -> Any?) {
    ListItem(
        headlineContent = { Text(location.name) },
        supportingContent = { Text(listOfNotNull(location.state, location.country).joinToString(", ")) },
        modifier = Modifier.clickable { onClick() },
    )
}
