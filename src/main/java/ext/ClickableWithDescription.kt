package ext

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** Makes this element clickable and gives it [description] as its accessibility description. */
fun Modifier.clickableWithDescription(description: String, role: Role?, onClick: () -> Unit): Modifier =
    semantics { contentDescription = description }.clickable(role = role, onClick = onClick)
