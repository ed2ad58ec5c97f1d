// Stand-in for awesome-app-rating (com.suddenh4x.ratingdialog), which is not served here: where the
// feedback mail of a low rating goes, with its subject and text.
package com.suddenh4x.ratingdialog.preferences

class MailSettings(val recipientMail: String, val subject: String, val message: String)
