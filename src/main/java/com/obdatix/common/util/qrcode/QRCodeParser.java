/*
 * Only holds the decode answer type, which the test parses from {}.
 */
package com.obdatix.common.util.qrcode;

public class QRCodeParser {

    /**
     * The decode service's own answer: it comes without the BaseResponse envelope.
     */
    public static class CliImDecodeRespose {
    }
}
