/*
 * Plain constants with no data; their ordinals follow the declaration order.
 */
package com.application.appsrc.utils

/** The mail client a drafted answer is sent with. */
enum class LoginType {
    GOOGLE_MAIL, CHAMP_MAIL, YANDEX_MAIL, GMX_MAIL, OUTLOOK_MAIL, YAHOO_MAIL, EXCHANGE_MAIL, ICLOUD_MAIL,
    MICROSOFT_MAIL, AOI_MAIL_MAIL, MAIL_MAIL, ZOHO_MAIL, PROTON_MAIL
}
