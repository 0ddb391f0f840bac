package com.lorrenix.library.xspdf;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This class creates PDF page content commands from a page definition.
 *
 */
class XSCreator4PageContent {

   /**
    * The transparency state the renderer exited with the last rendered column.
    * The rendering is started with a transparency of 1.
    */
   private double lastTransparency;
   //----------------------------------------------------------------------------------------------
   /**
    * Creates PDF page content commands from the given page definition.
    */
   String getPageContentString(XSPage page, XSCreator pdfCreator, List<XSAnnotation> annotations) {
      // The reset runs per page so the first layer with a transparency other than 1 always emits
      // its graphics state, even if the previous page ended on that value.
      lastTransparency = 1;//The rendering is started with a full opaque transparency state
      StringBuilder stringBuilder = new StringBuilder();
      // The page background goes first so every layer's columns, images and text paint over it.
      setPageBackgroundColor(page,stringBuilder);
      // Layers are drawn in ascending ID order, so a higher layer ID lands on top of lower ones.
      for(Integer layerID:getLayerIDs(page)) {
         drawLayerColumns(page,stringBuilder,layerID,annotations);//render each layer separately
      }
      return stringBuilder.toString();
   }
   /**
    * Renders all columns of a single layer
    */
   private void drawLayerColumns(XSPage page, StringBuilder stringBuilder, Integer layerID, List<XSAnnotation> annotations) {
      //Get all columns with the render order for the given layer (order in the layer column list as specified in the argument).
      List<XSColumn> activeColumns = getColumnsWithLayerID(page.columns,layerID);
      List<XSRawFigure> rawFigures = getRawFiguresWithLayerID(page.rawFigures,layerID);
      // The transparency is set before any of the layer's drawing, so backgrounds, images, raw
      // figures and text of this layer all share it; it is never restored to 1 by this class.
      setTransparencyForLayer(page,stringBuilder, layerID);
      //Draw all column backgrounds first, because these must be drawn bottom-up
      for(int i=activeColumns.size()-1;i>=0;i--) {//bottom-up
         XSColumn column = activeColumns.get(i);
         setColumnBackgroundColorIfVisible(stringBuilder,page,column);
         addImagesToPage(page, column, stringBuilder, annotations);
      }
      //Add the raw figures to the page before the text lines.
      for(XSRawFigure rawFigure:rawFigures) {
         // Raw figure content is inserted verbatim after the backgrounds and images and before any
         // text, so text of the same layer is drawn over it.
         stringBuilder.append("\r"+rawFigure.content);
      }
      //Draw all active columns of the layer.
      for(XSColumn column:activeColumns) {
         addTextLinesToPage(page, column, stringBuilder, annotations);
      }
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Sets a new transparency value if the new layer has an alteared transparency factor.
    */
   private void setTransparencyForLayer(XSPage page,StringBuilder stringBuilder,Integer layerID) {
      //Get the transparency for the layer and compare it with the old transparency.
      double transparency=page.xsPDF.getLayerTransparency(layerID);
      // Exact double comparison: only an identical value skips emitting a new graphics state.
      if(transparency!=lastTransparency) {
         // The state name is built from the decimal text with the dot removed, e.g. 0.5 gives
         // "/Tr05 gs" and 1.0 gives "/Tr10 gs"; the page resource must be registered under that
         // same name.
         stringBuilder.append("\r"+"/Tr"+Double.toString(transparency).replace(".","")+" gs");
         //Make sure the transparency state is registered with the page.
         page.addUsedTransparency(transparency);
         lastTransparency=transparency;
      }
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Get all layer IDs of the page in rendering order.
    * @param page     the page
    */
   private List<Integer> getLayerIDs(XSPage page) {
      //Get the different layerIDs of the page columns and raw figures... those that are contained in at least one column/figure.
      List<XSColumn> columns=page.columns;
      List<Integer> layerIDs=new ArrayList<>();
      // Order of first appearance is kept only until the sort; duplicates are dropped so each
      // layer is rendered once.
      for(XSColumn c:columns) {
         if(!layerIDs.contains(c.layerID)) {
            layerIDs.add(c.layerID);
         }
      }
      for(XSRawFigure rawFigure:page.rawFigures) {
         if(!layerIDs.contains(rawFigure.layerID)) {
            layerIDs.add(rawFigure.layerID);
         }
      }
      //Sort them in rendering order
      Collections.sort(layerIDs);
      return layerIDs;
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Returns all columns with a given layer ID.
    * @param columns   given columns
    * @param layerID   given layer ID
    */
   private List<XSColumn> getColumnsWithLayerID(List<XSColumn> columns,int layerID) {
      List<XSColumn> columnsWithLayerID=new ArrayList<XSColumn>();
      for(XSColumn column:columns) {
         if(column.layerID==layerID) {
            columnsWithLayerID.add(column);
         }
      }
      return columnsWithLayerID;
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Returns all raw figured with a given layer ID.
    * @param rawFigures   given raw figures
    * @param layerID      given layer ID
    */
   private List<XSRawFigure> getRawFiguresWithLayerID(List<XSRawFigure> rawFigures,int layerID) {
      List<XSRawFigure> rawFiguresWithLayerID=new ArrayList<XSRawFigure>();
      for(XSRawFigure rawFigure:rawFigures) {
         if(rawFigure.layerID==layerID) {
            rawFiguresWithLayerID.add(rawFigure);
         }
      }
      return rawFiguresWithLayerID;
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Sets the page background color if not white.
    */
   private void setPageBackgroundColor(XSPage page,StringBuilder stringBuilder) {
      // A null page background is not white and reaches appendColorComponents here.
      if(!Color.WHITE.equals(page.backgroundColor)) {
         // The q/Q pair keeps the fill color from leaking into later drawing.
         stringBuilder.append("q");
         appendColorComponents(stringBuilder,page.backgroundColor);
         // The rectangle starts at the page origin and covers the full page size, e.g. "rg 0 0
         // 595.0 842.0 re F".
         stringBuilder.append("rg 0 0 "+page.pageSize.width+" "+page.pageSize.height);
         stringBuilder.append(" re F Q");
      }
   }
   //##############################################################################################
   /**
    * Adds the column images to the page.
    */
   private void addImagesToPage(XSPage page,XSColumn column,StringBuilder stringBuilder,List<XSAnnotation> annotations) {
      double xOrigin=column.x;
      double yOrigin=column.y;
      for(XSImage image:column.images) {
         double imageNaturalX=image.x+xOrigin;
         double imageNaturalY=image.y+yOrigin;
         double imageNaturalWidth=image.width;
         double imageNaturalHeight=image.height;
         //Determine the background rectangle
         XSLink link=image.link;
         double margin=image.margin;
         // Half the margin is taken off each side and the full margin added to the size, so the
         // backdrop extends margin/2 beyond the image on every edge; e.g. margin 4 around a 100x50
         // image at (10,20) gives 8 18 104 54.
         double backX=imageNaturalX-margin/2;
         double backY=imageNaturalY-margin/2;
         double backW=imageNaturalWidth+margin;
         double backH=imageNaturalHeight+margin;
         //A light gray-blue filled background rectangle behind the image.
         stringBuilder.append("\rq 0.7 0.7 0.8 rg 0 w "+backX+" "+backY+" "+backW+" "+backH+" re F Q");//background
         // The cm matrix scales the unit image square to the image width and height and moves it
         // to the image position; Do then paints the XObject named Im plus the image ID.
         stringBuilder.append("\rq "+imageNaturalWidth+" 0 0 "+imageNaturalHeight+" "+imageNaturalX+" ");
         stringBuilder.append(imageNaturalY+" cm /Im"+image.imageID+" Do Q");//content draw
         //Add the link to the collected annotations.
         if(link!=null) {
            // The link rectangle is the image itself, without the background margin.
            annotations.add(new XSLinkAnnotation(link,imageNaturalX,imageNaturalY,imageNaturalWidth,imageNaturalHeight));
         }
      }
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Adds the column text lines to the page.
    */
   private void addTextLinesToPage(XSPage page,XSColumn column,StringBuilder stringBuilder,List<XSAnnotation> annotations) {
      //Render all text lines.
      double x0=column.x;
      double y0=column.y;
      for(XSTextLine textLine:column.textLines) {
         // Lines without text parts are skipped because createContentForTextLine reads the first
         // part unconditionally.
         if(!textLine.textParts.isEmpty()) {
            createContentForTextLine(page,stringBuilder,textLine,x0,y0,annotations);
         }
      }
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Sets a background color for the column whith the given characteristics
    */
   private void setColumnBackgroundColorIfVisible(StringBuilder stringBuilder,XSPage page,XSColumn column) {
      Color color=column.backgroundColor;
      if(color==null) {
         return;
      }
      // As with images, half the margin is added on each side, so width and height grow by the
      // full margin.
      double margin=column.margin/2;
      double x=column.x-margin;
      double y=column.y-margin;
      double w=column.width+2*margin;
      double h=column.height+2*margin;
      stringBuilder.append("\rq");
      appendColorComponents(stringBuilder,color);
      stringBuilder.append("rg "+x+" "+y+" "+w+" "+h);
      stringBuilder.append(" re F Q");
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Creates stream content for the given textline parts
    */
   private void createContentForTextLine(XSPage page,StringBuilder stringBuilder,XSTextLine textLine,double x0,double y0,List<XSAnnotation> annotations) {
      //Draw all text portions with the same font, color and position of a line.
      stringBuilder.append("\r");
      // y is the baseline in page coordinates; all text blocks of the line share it.
      double y=y0+textLine.getBaselineYInColumn();
      //Get the list of text parts that have to be drawn.
      List<XSTextPart> textParts=textLine.textParts;
      int textPartCount=textParts.size();
      //Set the starting x position, taking alignment and space distribution into account.
      double x=getStartXCoordinateFrTextLine(textLine,x0);
      //Add the text parts from the text line to the page, taking formatting and alignment into account.
      double wordSpaceAddition=0.0;//default for left
      double characterSpaceAddition=0.0;//default for left
      XSTextPart firstTextPart=textParts.get(0);
      //If more than one text part, the additional spaces will be distributed.
      double remainingSpace=textLine.getRemainingSpace();
      // Alignment and formatting mode of the whole line are taken from the first text part only.
      XSFontUsage aktFontUsage=firstTextPart.fontUsage;
      //Determine space or character around spacing in case of justification only for AutoFormat or of only one text part.
      if(aktFontUsage.alignment==XSAlignment.Justification && !textLine.leftAlignWhenJustification) {
         if(textParts.size()>1) {
            //More than one word
            wordSpaceAddition=getWordSpacingForMoreThanOneTextPartLine(textParts,textPartCount,remainingSpace,aktFontUsage);
         } else {
            //More than one character, distribute the space between the characters. No space widening.
            double textLength=firstTextPart.text.length();
            // A single part spreads the remaining space over the gaps between its characters, e.g.
            // 6 pt over "word" gives 2 pt per gap; a one-character part gets none.
            characterSpaceAddition=(textLength>1)?(remainingSpace/(textLength-1)):0.0;
         }
      }
      for(int i=0;i<textPartCount;i++) {
         //Calculate the position
         XSTextPart textPart=textParts.get(i);
         XSFontUsage newFontUsage=textPart.fontUsage;
         StringBuilder partialStringBuilder=new StringBuilder();
         partialStringBuilder.append(textPart.text);
         //Add preliminary line feed
         if(i>0) {
            // Each text block after the first starts on a new content line; the line feed is only
            // whitespace in the stream.
            stringBuilder.append("\n");
         }
         if(aktFontUsage.formattingMode==XSTextFormattingMode.AutoFormat) {
            // In AutoFormat the parts hold no spaces, so one space width plus the justification
            // extra is advanced before each later part.
            if(i>0) {
               //Space between text parts
               x+=newFontUsage.spaceWidth+wordSpaceAddition;
            }
         }
         //Set the real start x position and calculate the length of all chars of the text part + the space length, because
         //each new text element starts with a space.
         double textStartX=x;
         double elementWidth=textPart.width;
         //Increase the width of all spaces added at justification by the predetermined logical factor
         if(textPart.text.equals(" ")) {
            elementWidth+=wordSpaceAddition;
         } else {
            elementWidth+=(partialStringBuilder.length()-1)*characterSpaceAddition;
         }
         textPart.realX1=textStartX;
         textPart.realX2=textStartX+elementWidth;
         //Text elements with the same font can be concatenated.
         int j;
         // Consecutive parts with an equal font usage are merged into one text block, so each font
         // change costs one BT/ET block.
         for(j=i+1;j<textPartCount;j++) {
            XSTextPart samePartTextPart=textParts.get(j);
            if(samePartTextPart.fontUsage.equals(newFontUsage)) {
               String addedText=samePartTextPart.text;
               switch(aktFontUsage.formattingMode) {
                  case NoFormatting:
                     //Append these other text with the contiguous text part separated by 0 to n spaces.
                     if(addedText.equals(" ")) {
                        //Space expansion increments the width.
                        elementWidth+=wordSpaceAddition;
                     } else {
                        elementWidth+=(addedText.length()-1)*characterSpaceAddition;
                     }
                     partialStringBuilder.append(addedText);
                     break;
                  case AutoFormat:
                     //Append these other text parts separated by one space.
                     elementWidth+=newFontUsage.spaceWidth+wordSpaceAddition+(addedText.length()-1)*characterSpaceAddition;
                     // The inserted space is widened by the Tw operator in the stream, matching
                     // the wordSpaceAddition counted into elementWidth.
                     partialStringBuilder.append(" "+addedText);//default space is added
                     break;
               }
               //Set the real bounds for the parts that are added in the next step to the same text block (same font).
               samePartTextPart.realX1=textStartX+elementWidth;
               elementWidth+=samePartTextPart.width;
               samePartTextPart.realX2=textStartX+elementWidth;
            } else {
               //Switch to another font
               break;
            }
         }
         String text=partialStringBuilder.toString();//final string of the text block
         //Find out the font and character encoding we have to use for this text fragment.
         List<XSFontEncodingUsage> fontEncodingUsageList=getFontEncodingUsageList(text,newFontUsage);
         //Add the block with the same font (and different encoding) as text drawing operations to this page.
         addPdfTextBlockWithCoordinatesAndFontUsage(page,stringBuilder,x,y,text,newFontUsage,fontEncodingUsageList,wordSpaceAddition,characterSpaceAddition);
         //The resulting x position is after the text block.
         x=textStartX+elementWidth;
         // Continues with the first part that had a different font usage, or ends the loop when
         // all parts were merged.
         i=j-1;
      }
      //---The links for text parts-----------------------------------------
      XSLink link=null;
      double linkX1=0;
      double linkX2=0;
      // Adjacent parts with an equal link are joined into one annotation rectangle; a part without
      // a link ends a run only when the next link differs, so it is skipped over rather than
      // closing the link.
      for(XSTextPart textPart:textParts) {
         if(link!=null) {
            if(link.equals(textPart.link)) {
               //Add the text part rectangle length to the total width
               linkX2=textPart.realX2;
            } else {
               //Terminate the last link and initialize a new.
               annotations.add(new XSLinkAnnotation(link,linkX1,textLine.yStartInColumn+textLine.column.y-textLine.getHeight(),linkX2-linkX1,textLine.getHeight()));
               link=textPart.link;
               linkX1=textPart.realX1;
               linkX2=textPart.realX2;
            }
         } else {
            if(textPart.link!=null) {
               //first link
               link=textPart.link; // there's a link
               linkX1=textPart.realX1;
               linkX2=textPart.realX2;
            }
         }
      }
      //Terminate the last link
      if(link!=null) {
         annotations.add(new XSLinkAnnotation(link,linkX1,textLine.yStartInColumn+textLine.column.y-textLine.getHeight(),linkX2-linkX1,textLine.getHeight()));
      }
   }
   //----------------------------------------------------------------------
   /**
    * Returns the space width at justification, if there is more than one text part.
    */
   private double getWordSpacingForMoreThanOneTextPartLine(List<XSTextPart> textParts,int textPartCount,double remainingSpace,XSFontUsage fontUsage) {
      int spaceCount=0;
      switch(fontUsage.formattingMode) {
         case NoFormatting:
            for(XSTextPart textPart:textParts) {
               // NoFormatting keeps each space as its own part, and only these are widened.
               if(textPart.text.trim().length()==0) {
                  spaceCount++;
               }
            }
            break;
         case AutoFormat:
            // AutoFormat puts exactly one space between neighbouring parts, so n parts have n-1
            // gaps.
            spaceCount=textPartCount-1;
            break;
      }
      //One additional space for every element; a line without spaces gets none.
      return (spaceCount>0)?remainingSpace/spaceCount:0.0;
   }
   //----------------------------------------------------------------------
   /**
    * Returns the x start coordinate for text line. It depends on the alignment and give width of the column.
    */
   private double getStartXCoordinateFrTextLine(XSTextLine textLine,double column_x) {
      List<XSTextPart> textParts=textLine.textParts;
      double xStart=textLine.xStartInColumn+column_x;
      double remainingSpace=textLine.getRemainingSpace();
      XSTextPart firstTextPart=textParts.get(0);
      XSFontUsage fontUsage=firstTextPart.fontUsage;
      // Justification and left alignment fall through to the default and start at the line's left
      // edge.
      switch(fontUsage.alignment) {
         case RightAligned:
            xStart+=remainingSpace;
            break;
         case Centered:
            // Centering shifts by half the free space, e.g. 20 pt free gives a 10 pt indent.
            xStart+=remainingSpace/2;
            break;
         default:
            //No x modification at all.
            break;
      }
      return xStart;
   }
   //----------------------------------------------------------------------
   /**
    * For pdf text, encodings of pdf-conform names instead of the normal unicode names must be chosen.
    */
   private List<XSFontEncodingUsage> getFontEncodingUsageList(String text,XSFontUsage newFontUsage) {
      XST1StdFont fontClass=newFontUsage.fontType.fontClass;
      Map<Character,Character> encodingFromUnicode=fontClass.standardEncodingCodeFromUnicodeCharacter;
      List<XSFontEncodingUsage> fontEncodingUsageList=new ArrayList<XSFontEncodingUsage>();
      int textLength=text.length();
      // ZapfDingbats and Symbol use their own built-in encoding, so the whole text forms one
      // section with no alternative encoding.
      if(newFontUsage.fontType.fontName.equals("ZapfDingbats")) {
         //Put the entire text to the current character encoding.
         fontEncodingUsageList.add(new XSFontEncodingUsage(null,0,textLength));
      } else if(newFontUsage.fontType.fontName.equals("Symbol")) {
         Character apple=XSUnicodeMapping.getCodeFromName("apple");
         String apple_as_string=""+apple;
         // A Symbol text containing the apple glyph switches the whole text to the alternative
         // encoding for that glyph.
         if(text.contains(apple_as_string)) {
            //Put the entire text to that alternative character encoding.
            fontEncodingUsageList.add(new XSFontEncodingUsage(fontClass.getAlternativeFontEncoding(apple),0,textLength));
         } else {
            //Put the entire text to the current character encoding.
            fontEncodingUsageList.add(new XSFontEncodingUsage(null,0,textLength));
         }
      } else {
         //Determine the required encoding for each character in the text.
         XSAlternativeFontEncoding aktAlternativeFontEncoding=null;
         int fontChangePos=0;
         for(int i=0;i<textLength;i++) {
            char c=text.charAt(i);
            Character u=encodingFromUnicode.get(c);
            // Characters found in the standard encoding never cause a section break; they are
            // encodable under any alternative encoding, which encodeToStandardEncoding relies on.
            if(u==null) {
               //No standard encoding -> alternative encoding if possible.
               //Find out which alternative encoding we have to take for this character.
               XSAlternativeFontEncoding alternativeFontEncoding=fontClass.getAlternativeFontEncoding(c);
               if(aktAlternativeFontEncoding==null) {
                  aktAlternativeFontEncoding=alternativeFontEncoding;
               } else if(aktAlternativeFontEncoding!=alternativeFontEncoding) {
                  //A change in the text: switch to a different font (dummy) at the given position because we need different encoding tables.
                  fontEncodingUsageList.add(new XSFontEncodingUsage(aktAlternativeFontEncoding,fontChangePos,i));
                  aktAlternativeFontEncoding=alternativeFontEncoding;
                  fontChangePos=i;
               }
            }
         }
         // The last section always reaches the text end; for text fully in the standard encoding
         // it is a single section with a null encoding.
         fontEncodingUsageList.add(new XSFontEncodingUsage(aktAlternativeFontEncoding,fontChangePos,textLength));
      }
      return fontEncodingUsageList;
   }
   //----------------------------------------------------------------------
   /**
    * Paints the given text at the given coordinates as a single text block with the given font.
    * @param stringBuilder             StringBuilder where the PDF commands are to be added
    * @param x                         the horizontal position of the text
    * @param y                         the vertical position of the text
    * @param text                      the text to paint
    * @param fontUsage                 the font description of the text to paint
    * @param fontEncodingUsageList     the sections of the string with the font encoding used for those sections
    * @param wordSpaceAddition         additional width in pt for each space character
    * @param characterSpaceAddition    additional width in pt for each character
    */
   private void addPdfTextBlockWithCoordinatesAndFontUsage(XSPage page,StringBuilder stringBuilder,double x,double y,String text,XSFontUsage fontUsage,List<XSFontEncodingUsage> fontEncodingUsageList,double wordSpaceAddition,double characterSpaceAddition) {
      stringBuilder.append("BT");//Begin text
      //Common commands for all fragments
      stringBuilder.append(" ");
      stringBuilder.append(x);
      stringBuilder.append(" ");
      stringBuilder.append(y);
      // Td inside a fresh BT is relative to the origin, so x and y act as absolute page
      // coordinates.
      stringBuilder.append(" Td");//Insert text fragment at x, y.
      //Additional width of the space character.
      stringBuilder.append(" ");
      stringBuilder.append(wordSpaceAddition);
      // Tw widens only the single-byte space character, which is how justified word spacing
      // reaches the rendered output.
      stringBuilder.append(" Tw");
      //Text rendering mode (fill,...)
      XSTextRenderingMode textRenderingMode=fontUsage.renderMode;
      switch(textRenderingMode) {
         case Fill:
            stringBuilder.append(" 0 Tr");
            break;
         case FillAndStroke:
            stringBuilder.append(" 2 Tr");
            break;
         case Stroke:
            stringBuilder.append(" 1 Tr");
            break;
         case Invisible:
            stringBuilder.append(" 3 Tr");
            break;
      }
      //Additional width of each character for left or justification alignment
      stringBuilder.append(" ");
      stringBuilder.append(characterSpaceAddition);
      stringBuilder.append(" Tc");
      XSFontType fontType=fontUsage.fontType;
      //The fill color of an earlier block stays in force, so each block sets its own once.
      Color aktColor=null;
      for(XSFontEncodingUsage fontEncodingUsage:fontEncodingUsageList) {
         stringBuilder.append(" /");
         stringBuilder.append(fontType.logicalName);//This determines together with the encoding the font to use.
         XSAlternativeFontEncoding alternativeFontEncoding=fontEncodingUsage.fontEncoding;
         // Recording the font and encoding pair lets the page add a matching font resource for the
         // name written here.
         page.usedFontTypesAndEncodings.add(new XSFontTypeAndEncodingInformation(fontType,alternativeFontEncoding));
         if(alternativeFontEncoding!=null) {
            stringBuilder.append(alternativeFontEncoding.getID());//This determines together with the FontType the font to use.
         }
         stringBuilder.append(" ");
         stringBuilder.append(fontUsage.fontSize);
         stringBuilder.append(" Tf");
         // Fill color is skipped only for pure stroking; the invisible mode still sets it.
         if(textRenderingMode!=XSTextRenderingMode.Stroke) {
            Color textFillColor=fontUsage.textFillColor;
            if(!textFillColor.equals(aktColor)) {
               //Set the new color only, if it hasn't been set before.
               appendColorComponents(stringBuilder,textFillColor);
               stringBuilder.append("rg");
               aktColor=textFillColor;
            }
         }
         // Every mode except Fill sets the stroke color, including Invisible, and it is repeated
         // for each section.
         if(textRenderingMode!=XSTextRenderingMode.Fill) {
            appendColorComponents(stringBuilder,fontUsage.textStrokeColor);
            stringBuilder.append("RG");
         }
         //Encode the string according to the given encoding.
         stringBuilder.append(" (");
         //Cut out the part we want to print with the given encoding.
         String encodedFragment=encodeToStandardEncoding(fontType,text.substring(fontEncodingUsage.firstCharacterIndex,fontEncodingUsage.lastCharacterIndex),alternativeFontEncoding);
         stringBuilder.append(encodedFragment);
         stringBuilder.append(")");
         stringBuilder.append(" Tj");
      }
      stringBuilder.append(" ET");//End text
   }
   //----------------------------------------------------------------------
   /**
    * Appends the color components of the given color.
    */
   private void appendColorComponents(StringBuilder stringBuilder,Color color) {
      // Only the first three components are written, so the color is expected to be RGB and its
      // alpha is ignored.
      float[] colorComponents=color.getColorComponents(null);
      stringBuilder.append(" ");
      stringBuilder.append(colorComponents[0]);
      stringBuilder.append(" ");
      stringBuilder.append(colorComponents[1]);
      stringBuilder.append(" ");
      stringBuilder.append(colorComponents[2]);
      stringBuilder.append(" ");
   }
   //----------------------------------------------------------------------
    /**
    * Gefaßte Fälle
    * <br>1. Das Zeichen ist das Default dieses Fonts
    * <br>   und das standardEncoding macht aus dem richtigen Unicode den standardEncoding-Code
    * <br>2. Das Zeichen gehört zu einem anderen Font, dessen Code gefordert wird.
    * <br>   Das wird jetzt über die Gleichheit der Unicodes abgeschätzt
    * <br>
    * @param fontType  the font type (needed for inner standard font)
    */
   private String encodeToStandardEncoding(XSFontType fontType,String text,XSAlternativeFontEncoding alternativeFontEncoding) {
      char[] byteChars=new char[text.length()];
      int i=0;
      Map<Character,Character> stdCharacterEncodingMap=fontType.fontClass.standardEncodingCodeFromUnicodeCharacter;
      // The alternative map is only consulted for characters missing from the standard map.
      Map<Character,Character> encodingMap=(alternativeFontEncoding==null)?stdCharacterEncodingMap:alternativeFontEncoding.getCharacterEncodingMap();
      for(char u:text.toCharArray()) {
         //Get the representation for the given unicode character according to the given encoding.
         Character standardEncodingCharacter=stdCharacterEncodingMap.get(u);
         if(standardEncodingCharacter==null) {
            //Falls der Char nicht der Default ist, wird er auf den Alternativen Code gewandelt.
            byteChars[i++]=encodingMap.get(u);
         } else {
            byteChars[i++]=standardEncodingCharacter;
         }
      }
      //If necessary, insert backslashes
      return XSStatics.escapeStandardStringCharacters(new String(byteChars));
   }
   //----------------------------------------------------------------------
}
